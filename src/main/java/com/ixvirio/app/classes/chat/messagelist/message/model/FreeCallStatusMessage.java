/*
 * A status message whose shown text may be prefixed depending on a text_type value carried inside
 * its JSON content. isFreeCallMessage lets callers decide from raw types and content whether to
 * use this class. setContent lets the base class parse the JSON and then reads text_type.
 * getContent writes text_type back into the JSON and passes the result through setContent, so the
 * base content and textType stay in step.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeCallStatusMessage extends StatusMessage{
    public static final int TEXT_TYPE_NOMAL = 0;
    public static final int TEXT_TYPE_PRE = 1;          //加前缀
    public static final int TEXT_TYPE_EXTRA = 2;

    /**
     * One of the TEXT_TYPE constants; starts as TEXT_TYPE_NOMAL and is replaced only when content
     * carries text_type.
     */
    private int textType;

    public FreeCallStatusMessage(){
        super();
        textType = TEXT_TYPE_NOMAL;
    }

    @Override
    public String getContentText() {
        //userType 为 1 时按原文显示
        if( Message.USERTYPE_USER == getUserType() ){
            return super.getContentText();
        }
        // Only TEXT_TYPE_PRE changes the text, prepending the localized lover string;
        // TEXT_TYPE_EXTRA and unknown values show it unchanged.
        switch( textType ){
            case TEXT_TYPE_PRE:
                return Ixvirio.getInstance().getString(R.string.lover) + super.getContentText();
            case TEXT_TYPE_EXTRA:
                return super.getContentText();
            default:
                return super.getContentText();
        }
    }

    //判断是否是免费通话消息（状态消息中type为012或013）
    public static boolean isFreeCallMessage( String types, String content ){
        // True only for types "status" whose content JSON has type "012" or "013"; null types, a
        // missing type key or invalid JSON give false.
        boolean result = false;
        if( (null != types) && types.equals("status") ) {
            try {
                JSONObject object = new JSONObject(content);
                String status = null;
                if( object.has("type")) {
                    status = object.getString("type");
                    if ("012".equals(status) || "013".equals(status)) {
                        result = true;
                    }else{
                        result = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void setContent(String content){
        super.setContent(content);
        try {
            JSONObject object = new JSONObject(content);
            if( object.has("text_type") )
                textType = object.getInt("text_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContent(){
        JSONObject object = null;
        try {
            // With no base content yet, JSON is built from _type and _content; otherwise the
            // stored JSON is parsed and text_type added or overwritten, e.g. {"type":"x"} with
            // textType 1 becomes {"type":"x","text_type":1}.
            if( null == super.getContent() ) {
                object = new JSONObject();
                if (_type != null) {
                    object.put("type", _type);
                }

                if (_content != null) {
                    object.put("content", _content);
                }
            }
            else{
                object = new JSONObject(super.getContent());
            }
            object.put( "text_type", textType );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Feeding the result back through setContent stores it in the base content and rereads
        // text_type, so later calls start from this JSON.
        setContent(object.toString());
        return object.toString();
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }


}
