package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

/**
 * The flirting assistant's answer: the phrases it offers, the uses left and whether the user is a VIP.
 */
public class FlirtAssistantEntity {
    public List<String> words;
    public int surp_num;
    public boolean is_vip;
}
