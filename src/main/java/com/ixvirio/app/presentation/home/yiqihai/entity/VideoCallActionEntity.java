/*
 * Holds a single public tips string, null until assigned, and has no toString override.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

public class VideoCallActionEntity {

    public String tips;
}
