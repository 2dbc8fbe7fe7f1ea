/*
 * Converts university lesson, user info and banner entities into lists of
 * ForumCollegeDataBaseModel. Each method builds a fresh list. transformList yields one music model
 * per lesson, while the header, rank entry, banner and empty methods each return a list holding
 * exactly one model. The class keeps no state, and instances are created by injection within
 * @PerActivity scope.
 */
package com.ixvirio.app.feature.forum.model.mapper;

import com.ixvirio.app.data.entity.university.UniversityLessonBannerEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.entity.university.UserInfoEntity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.forum.model.CollegeDataBannerModel;
import com.ixvirio.app.feature.forum.model.CollegeDataHeadModel;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.model.CollegeDataSortModel;
import com.ixvirio.app.feature.forum.model.CollegeEmptyDataModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public final class ForumCollegeModelMapper {

    @Inject
    public ForumCollegeModelMapper() {
    }

    /**
     * Walks the input in order, so lessons come out in the order given; an empty input yields an
     * empty list.
     */
    public List<ForumCollegeDataBaseModel> transformList(List<UniversityLessonEntity.ListBean> entity) {
        List<ForumCollegeDataBaseModel> list = new ArrayList<>();
        for (UniversityLessonEntity.ListBean musicItems : entity) {
            CollegeDataMusicModel model = transformMusic(
                    musicItems);
            if (null != model) {
                list.add(model);
            }
        }
        return list;
    }

    //顶部用户信息
    public List<ForumCollegeDataBaseModel> transformInfoList(UserInfoEntity entity) {

        // A null entity still yields a header model, with the user, couple and lover counts and
        // the uid all set to 0.
        List<ForumCollegeDataBaseModel> list = new ArrayList<>();
        CollegeDataHeadModel model = new CollegeDataHeadModel();
        model.setUser_learned(entity == null ? 0 : entity.getUser_learned());
        model.setCouple_learned(entity == null ? 0 : entity.getCouple_learned());
        model.setLover_learned(entity == null ? 0 : entity.getLover_learned());
        model.setUid(entity == null ? 0 : entity.getUid());

        list.add(model);

        return list;
    }

    private CollegeDataMusicModel transformMusic(UniversityLessonEntity.ListBean entity) {
        // Copies fields one to one with no conversion; is_new and both learned flags come from the
        // entity's boolean getters.
        CollegeDataMusicModel model = new CollegeDataMusicModel();
        model.setDuration(entity.getDuration());
        model.setId(entity.getId());
        model.setIs_new(entity.isIs_new());
        model.setTitle(entity.getTitle());
        model.setUrl(entity.getUrl());
        model.setLearned_count(entity.getLearned_count());

        model.setPublish_ts(entity.getPublish_ts());
        model.setLover_learned(entity.isLover_learned());
        model.setUser_learned(entity.isUser_learned());
        model.setStatus(entity.getStatus());
        return model;
    }

    //中间放置排行的入口
    public List<ForumCollegeDataBaseModel> transformSortList(int total) {
        // The total is stored exactly as passed in, with no range check.
        List<ForumCollegeDataBaseModel> list = new ArrayList<>();
        CollegeDataSortModel model = new CollegeDataSortModel();
        model.setTotal(total);
        list.add(model);

        return list;
    }

    //转换顶部Banner
    public List<ForumCollegeDataBaseModel> transformBannerList(UniversityLessonBannerEntity entity) {
        List<ForumCollegeDataBaseModel> list = new ArrayList<>();
        CollegeDataBannerModel model = new CollegeDataBannerModel();
        // Sets the banner model's public fields directly instead of through setters.
        model.is_show = entity.isIs_show();
        model.image_url = entity.getUrl();
        list.add(model);

        return list;
    }

    public List<ForumCollegeDataBaseModel> transformEmptyList() {
        List<ForumCollegeDataBaseModel> list = new ArrayList<>();
        // Placeholder model with no fields set, returned as a single-item list when there is no
        // data to show.
        CollegeEmptyDataModel model = new CollegeEmptyDataModel();
        list.add(model);
        return list;
    }
}
