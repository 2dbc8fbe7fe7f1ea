/*
 * Plain data holder that pairs an address name with six server address strings, each with a getter
 * and a setter and no checks. Which address applies is decided by the code that reads it, not
 * here. Every field starts null, and the setters accept any value, including null or an empty
 * string.
 */
package com.ixvirio.app.data.net.address;

public class HttpAddressInfo {
    /**
     * Label for this entry; nothing here ties it to any of the address fields or keeps it unique.
     */
    private String addressName;
    private String productionAddress;
    private String developTestQasAddress;
    private String developTestAddress;
    private String developAddress;
    private String developTestHttpsQasAddress;
    /**
     * The two HTTPS fields sit alongside the plain ones and are set independently, so a filled
     * plain address does not imply a filled HTTPS one.
     */
    private String productionHttpsAddress;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getProductionAddress() {
        return productionAddress;
    }

    public void setProductionAddress(String productionAddress) {
        this.productionAddress = productionAddress;
    }

    public String getDevelopTestQasAddress() {
        return developTestQasAddress;
    }

    public void setDevelopTestQasAddress(String developTestQasAddress) {
        this.developTestQasAddress = developTestQasAddress;
    }

    public String getDevelopTestAddress() {
        return developTestAddress;
    }

    public void setDevelopTestAddress(String developTestAddress) {
        this.developTestAddress = developTestAddress;
    }

    public String getDevelopAddress() {
        return developAddress;
    }

    public void setDevelopAddress(String developAddress) {
        this.developAddress = developAddress;
    }

    public String getDevelopTestHttpsQasAddress() {
        return developTestHttpsQasAddress;
    }

    public void setDevelopTestHttpsQasAddress(String developTestHttpsQasAddress) {
        this.developTestHttpsQasAddress = developTestHttpsQasAddress;
    }

    public String getProductionHttpsAddress() {
        return productionHttpsAddress;
    }

    public void setProductionHttpsAddress(String productionHttpsAddress) {
        this.productionHttpsAddress = productionHttpsAddress;
    }

}
