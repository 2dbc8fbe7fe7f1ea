/*
 * Converts home-page domain data into presentation models and converts marks in both directions.
 * transformList picks a converter from each item's type code. The street and mark converters
 * recurse through sub-lists via their list helpers, so a whole tree is rebuilt node by node. The
 * two transformMarkModel overloads are chosen by argument type. They copy the same fields in
 * opposite directions, so a MarkData to MarkModel to MarkData round trip keeps id, module id,
 * style, value, show flag, sub-list, sub ids and level.
 */
package com.ixvirio.app.presentation.model.mapper;

import com.ixvirio.app.common.model.ImageInfoModel;
import com.ixvirio.app.domain.model.BaseData;
import com.ixvirio.app.domain.model.home.street.HomeDataStreet;
import com.ixvirio.app.domain.model.home.street.HomeDataStreets;
import com.ixvirio.app.domain.model.mark.MarkData;
import com.ixvirio.app.domain.model.mark.MarksData;
import com.ixvirio.app.presentation.home.model.HomeStreetInfosModel;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.mark.model.MarkModel;
import com.ixvirio.app.presentation.mark.model.MarksModel;
import com.ixvirio.app.presentation.model.BaseDataModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeDataMapper {

    @Inject
    public HomeDataMapper() {
    }

    /**
     * The domain type code is matched against the presentation constants, and the cast in each
     * case relies on that code matching the object's class. Apps items and any other code produce
     * no model.
     */
    public List<BaseDataModel> transformList(List<BaseData> homeData) {
        List<BaseDataModel> result = new ArrayList<>();
        for (BaseData data : homeData) {
            BaseDataModel baseDataModel = null;
            switch (data.getDataType()) {
                case BaseDataModel.DATA_MODEL_TYPE_HOME_APPS:
                    break;
                case BaseDataModel.DATA_MODEL_TYPE_HOME_STREETS:
                    baseDataModel = transformEntity((HomeDataStreets) data);
                    break;
                case BaseDataModel.DATA_MODEL_TYPE_MARKS:
                    baseDataModel = transformEntity((MarksData) data);
                    break;
            }
            // Converters return null for a null or empty section, so such sections are left out of
            // the result rather than added as empty models.
            if (baseDataModel != null) {
                result.add(baseDataModel);
            }
        }
        return result;
    }

    private BaseDataModel transformEntity(HomeDataStreets homeDataStreets) {
        HomeStreetInfosModel homeInfosModel = null;
        HomeStreetModel homeStreetModel;
        HomeDataStreet tempEntity;
        // Example: a streets item with an empty list yields null here and is dropped by
        // transformList; one with three entries yields a model with three streets.
        if (homeDataStreets != null && !homeDataStreets.getList().isEmpty()) {
            homeInfosModel = new HomeStreetInfosModel();
            for (int i = 0; i < homeDataStreets.getList().size(); i++) {
                tempEntity = homeDataStreets.getList().get(i);
                if ((homeStreetModel = transformStreetEntity(tempEntity)) != null) {
                    homeInfosModel.add(homeStreetModel);
                }
            }
        }
        return homeInfosModel;
    }

    private BaseDataModel transformEntity(MarksData markData) {
        MarksModel marksModel = null;
        MarkModel markModel;
        MarkData tempEntity;
        if (markData != null && !markData.getList().isEmpty()) {
            marksModel = new MarksModel();
            for (int i = 0; i < markData.getList().size(); i++) {
                tempEntity = markData.getList().get(i);
                if ((markModel = transformMarkModel(tempEntity)) != null) {
                    marksModel.add(markModel);
                }
            }
        }
        return marksModel;
    }

    /**
     * Recurses with transformStreetEntity, so a tree of any depth is converted. A null list throws
     * when iterated.
     */
    public List<HomeStreetModel> transformListStreet(List<HomeDataStreet> HomeStreets) {
        List<HomeStreetModel> result = new ArrayList<>();
        for (HomeDataStreet HomeStreet : HomeStreets) {
            result.add(transformStreetEntity(HomeStreet));
        }
        return result;
    }

    /**
     * A null street yields an empty model rather than null, so list positions are kept.
     */
    public HomeStreetModel transformStreetEntity(HomeDataStreet HomeStreet) {
        HomeStreetModel model = new HomeStreetModel();
        if (HomeStreet != null) {
            model.setId(HomeStreet.getId());
            model.setModuleId(HomeStreet.getModuleId());
            model.setTitle(HomeStreet.getTitle());
            model.setSubTitle(HomeStreet.getSubTitle());
            model.setCoupleOnly(HomeStreet.isCoupleOnly());
            model.setXeaUrl(HomeStreet.getXeaUrl());

            // The icon is rebuilt as a new ImageInfoModel from its url, height and width, and left
            // unset when there is no icon.
            if (HomeStreet.getIcon() != null) {
                ImageInfoModel imageInfoModel = new ImageInfoModel();
                imageInfoModel.setUrl(HomeStreet.getIcon().getUrl());
                imageInfoModel.setHeight(HomeStreet.getIcon().getHeight());
                imageInfoModel.setWidth(HomeStreet.getIcon().getWidth());
                model.setIcon(imageInfoModel);
            }

            // A null or empty sub-list is not set, so the model keeps its own default sub-list.
            if (HomeStreet.getSubList() != null && HomeStreet.getSubList().size() > 0) {
                model.setSubList(transformListStreet(HomeStreet.getSubList()));
            }
        }
        return model;
    }

    public List<MarkModel> transformListModel(List<MarkData> HomeStreets) {
        List<MarkModel> result = new ArrayList<>();
        for (MarkData market : HomeStreets) {
            result.add(transformMarkModel(market));
        }
        return result;
    }

    /**
     * Unlike the street converter, this one has no null check, so a null mark throws. Sub-lists
     * recurse through transformListModel.
     */
    public MarkModel transformMarkModel(MarkData markData) {
        MarkModel model = new MarkModel();
        model.setId(markData.getId());
        model.setModuleId(markData.getModuleId());
        model.setStyle(markData.getStyle());
        model.setValue(markData.getValue());
        model.setShow(markData.isShow());

        if (markData.getSubList() != null && markData.getSubList().size() > 0) {
            model.setSubList(transformListModel(markData.getSubList()));
        }

        model.setSubIds(markData.getSubIds());
        model.setLevel(markData.getLevel());
        return model;
    }

    public List<MarkData> transformListMark(List<MarkModel> markModelList) {
        List<MarkData> result = new ArrayList<>();
        for (MarkModel markModel : markModelList) {
            result.add(transformMarkModel(markModel));
        }
        return result;
    }

    /**
     * Mirrors the overload above in the model-to-domain direction; MarkManager uses it both to
     * build its index and to persist a mark.
     */
    public MarkData transformMarkModel(MarkModel markModel) {
        MarkData markData = new MarkData();
        markData.setId(markModel.getId());
        markData.setModuleId(markModel.getModuleId());
        markData.setStyle(markModel.getStyle());
        markData.setValue(markModel.getValue());
        markData.setShow(markModel.isShow());

        // Only non-empty sub-lists are converted, so an empty list on the model is not carried
        // over.
        if (markModel.getSubList() != null && markModel.getSubList().size() > 0) {
            markData.setSubList(transformListMark(markModel.getSubList()));
        }

        markData.setSubIds(markModel.getSubIds());
        markData.setLevel(markModel.getLevel());
        return markData;
    }
}
