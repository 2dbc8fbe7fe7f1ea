package com.ixvirio.app.data.database.news;

import com.ixvirio.app.database.bean.DynamicMessageDBEntity;

import java.util.List;

/**
 * The couple's news (dynamic messages) kept in the user's database.
 */
public interface DynamicDataBase {

    void insertList(List<DynamicMessageDBEntity> entityList);

    List<DynamicMessageDBEntity> queryDynamicMessageList();

    void updateItem(DynamicMessageDBEntity entity);

    void deleteItem(DynamicMessageDBEntity entity);

    void deleteAll();
}
