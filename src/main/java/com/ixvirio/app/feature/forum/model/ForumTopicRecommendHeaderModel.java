/*
 * List item for a section header whose type is fixed at 10.
 */
package com.ixvirio.app.feature.forum.model;

//bulabula栏目标题
public class ForumTopicRecommendHeaderModel implements ItemModel {

    @Override
    public int getType() {
        return 10;
    }

    /**
     * Ignores the argument, so getType keeps returning 10.
     */
    @Override
    public void setType(final int type)
    {}
}
