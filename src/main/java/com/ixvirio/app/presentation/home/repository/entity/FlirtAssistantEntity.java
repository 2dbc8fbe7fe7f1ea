package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

public class FlirtAssistantEntity {
    private List<Object> words;
    private String surp_num;
    private String is_vip;
}
