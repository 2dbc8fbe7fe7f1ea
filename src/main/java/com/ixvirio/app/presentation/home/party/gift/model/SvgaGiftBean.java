/*
 * Pairs an svga URL with the session id it belongs to. The no-argument constructor leaves both
 * fields null, and the two-argument one sets both.
 */
package com.ixvirio.app.presentation.home.party.gift.model;

public class SvgaGiftBean {

    private String svgaUrl;
    private String sessionId;


    public SvgaGiftBean() {

    }

    public SvgaGiftBean(String svgaUrl, String sessionId) {
        this.svgaUrl = svgaUrl;
        this.sessionId = sessionId;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
