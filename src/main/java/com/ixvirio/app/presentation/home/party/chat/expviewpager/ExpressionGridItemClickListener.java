/*
 * Callback that receives the expression entry a user taps in the paged grid.
 */
package com.ixvirio.app.presentation.home.party.chat.expviewpager;

import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;

public interface ExpressionGridItemClickListener {
    void click(PartyChatExpressionEntity.ListBean entity);
}
