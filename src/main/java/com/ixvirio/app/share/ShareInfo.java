/*
 * Carries everything one share needs: link, title, texts, image and thumbnail URLs, the chosen
 * platform and the list of platforms to offer. It is Parcelable, so it can be passed between
 * Android components. Most string setters store "" when StringUtils.isEmpty accepts the input, and
 * the two image setters pass non-empty values through ImageTools.getImageUrl. setXeaUri,
 * setPlatforms and setCopyContent store their argument as given. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.ixvirio.app.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.StringUtils;

public final class ShareInfo implements Parcelable {


    /**
     * Instance constant returned by getDefaultImageUrl. It is not parcelled, but an object read
     * back from a Parcel still gets the same value from this initializer.
     */
    private final String DEFAULT_IMAGE_URL = "https://cdn.example/icon/new_icon.png";
    //分享页面的连接
    private String redirectUrl = "";
    //分享的标题
    private String title = "";
    //分享的内容
    private String content = "";
    //分享的图片
    private String imageUrl = "";
    //分享的短内容
    private String shortContent = "";
    //分享的缩略图
    private String thumbUrl = "";
    //分享的地址
    private String shareUrl = "";
    //客户端的uri
    private String xeaUri = "";
    //分享网页的类型
    private int shareType = 4;
    //选择分享的平台
    private String platform = "";
    //对应平台的集合
    private String[] platforms = ShareConstant.DEFAULT_PLATFORMS;
    //用默认的图片
    private boolean useDefaultImg = false;
    //分享要复制的内容
    private String copyContent;

    public ShareInfo() {
    }

    /**
     * Must mirror writeToParcel field by field. redirectUrl is read seventh, after shareUrl, not
     * first as it is declared, and useDefaultImg comes back from one byte where nonzero means
     * true. A new field has to go at the same position in both methods. Values read here bypass
     * the setters, so a null that was written comes back as null rather than "".
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        shortContent = in.readString();
        thumbUrl = in.readString();
        shareUrl = in.readString();
        redirectUrl = in.readString();
        xeaUri = in.readString();
        shareType = in.readInt();
        platform = in.readString();
        platforms = in.createStringArray();
        copyContent = in.readString();
        useDefaultImg = in.readByte() != 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = (StringUtils.isEmpty(redirectUrl)) ? "" : redirectUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = (StringUtils.isEmpty(title)) ? "" : title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = (StringUtils.isEmpty(content)) ? "" : content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        // Non-empty values are rewritten by ImageTools.getImageUrl before they are stored, so
        // getImageUrl returns the converted form, not the input.
        this.imageUrl = (StringUtils.isEmpty(imageUrl)) ? "" : ImageTools.getImageUrl(imageUrl);
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = (StringUtils.isEmpty(shortContent)) ? "" : shortContent;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = (StringUtils.isEmpty(thumbUrl)) ? "" : ImageTools.getImageUrl(thumbUrl);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = (StringUtils.isEmpty(shareUrl)) ? "" : shareUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        // Keeps platform non-null when it is set through here. SharePlatformFactory relies on
        // this, because a switch on a null String throws a NullPointerException.
        this.platform = (StringUtils.isEmpty(platform)) ? "" : platform;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String[] getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String[] platforms) {
        // Stored as given, null included; ShareHelper.showShare treats null as nothing to offer.
        this.platforms = platforms;
    }

    public String getXeaUri() {
        return xeaUri;
    }

    public void setXeaUri(String xeaUri) {
        this.xeaUri = xeaUri;
    }

    public boolean isUseDefaultImg() {
        return useDefaultImg;
    }

    public void setUseDefaultImg(boolean useDefaultImg) {
        this.useDefaultImg = useDefaultImg;
    }

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no special contents to report.
        return 0;
    }


    public String getDefaultImageUrl() {
        return DEFAULT_IMAGE_URL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(shortContent);
        dest.writeString(thumbUrl);
        dest.writeString(shareUrl);
        dest.writeString(redirectUrl);
        dest.writeString(xeaUri);
        dest.writeInt(shareType);
        dest.writeString(platform);
        // writeStringArray accepts a null array, and createStringArray reads it back as null.
        dest.writeStringArray(platforms);
        dest.writeString(copyContent);
        dest.writeByte((byte) (useDefaultImg ? 1 : 0));
    }


}
