package com.ralnebex.redpacketsdk.bean;

/** Stand-in for the red packet SDK's page of a list. The service is not run here, so no page arrives. */
public class PageInfo {
}
