package com.duanqu.qupai.project;

/** Stand-in for the Qupai SDK's project clip, one recorded part of a project. */
public class Clip {
}
