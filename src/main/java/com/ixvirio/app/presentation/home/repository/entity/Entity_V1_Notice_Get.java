package com.ixvirio.app.presentation.home.repository.entity;

public class Entity_V1_Notice_Get {
    private boolean jump;
    private String image;
}
