/*
 * The same int id and tips pair that show_million_rebirth_card_dialog takes.
 */
package com.ixvirio.app.presentation.million.repository.entity;

public class MillionCoupleQueryRebirthCardEntity {
    public int id;
    public String tips;
}
