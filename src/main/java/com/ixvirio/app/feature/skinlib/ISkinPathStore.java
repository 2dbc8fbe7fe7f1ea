package com.ixvirio.app.feature.skinlib;

/**
 * Keeps the path of the skin package in use ("" for the default skin).
 */
public interface ISkinPathStore {
    String getSkinPath();

    void setSkinPath(String skinPkgPath);
}
