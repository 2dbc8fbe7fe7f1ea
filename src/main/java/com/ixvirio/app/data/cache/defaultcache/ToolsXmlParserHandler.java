/*
 * Loads the default list of home entities from a raw XML resource with a SAX parser as soon as the
 * handler is constructed, so getHomeStreetEntityList already has its result when the constructor
 * returns. startElement and endElement work as a small state machine: a module_title element opens
 * a new entity, its child elements fill fields on it, an icon element opens an image info that its
 * type and uri children fill, and the closing tags attach the icon and then append the finished
 * entity.
 */
package com.ixvirio.app.data.cache.defaultcache;

import android.content.Context;

import com.ixvirio.app.data.R;
import com.ixvirio.app.data.entity.ImageInfoEntity;
import com.ixvirio.app.data.entity.home.street.HomeStreetDataEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Custom XML parser to parse default tools xml
 */
public class ToolsXmlParserHandler extends DefaultHandler {

    /**
     * Null until parsing begins, then a fresh list from startDocument. If the resource cannot be
     * opened it stays null; if parsing stops midway it holds only the entities finished so far.
     */
    private List<HomeStreetDataEntity> mHomeStreetEntityList;

    public List<HomeStreetDataEntity> getHomeStreetEntityList() {
        return mHomeStreetEntityList;
    }

    private HomeStreetDataEntity mHomeStreetEntity;
    private ImageInfoEntity mImageInfoEntity;

    private Context mContext;

    public ToolsXmlParserHandler(Context context) {
        this.mContext = context;
        parserXmlToolsList();
    }

    @Override
    public void startDocument() throws SAXException {
        //开始解析xml
        mHomeStreetEntityList = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        //获取元素的值
        if ("module_title".equals(localName)) {
            mHomeStreetEntity = new HomeStreetDataEntity();
            // getValue(0) takes the element's first attribute whatever its name, so each
            // recognized element must carry its value as its first attribute.
            mHomeStreetEntity.setTitle(attributes.getValue(0));
        } else if ("xea_url".equals(localName)) {
            // These setters act on the entity opened by the enclosing module_title, so xea_url,
            // couple_only, id and icon must appear inside one.
            mHomeStreetEntity.setXeaUrl(attributes.getValue(0));
        } else if ("couple_only".equals(localName)) {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which ends
            // the parse and is caught in parserXmlToolsList.
            mHomeStreetEntity.setCoupleOnly(Integer.valueOf(attributes.getValue(0)));
        } else if ("id".equals(localName)) {
            mHomeStreetEntity.setId(Integer.valueOf(attributes.getValue(0)));
        } else if ("icon".equals(localName)) {
            mImageInfoEntity = new ImageInfoEntity();
        } else if ("type".equals(localName)) {
            // type and uri fill the image info opened by the enclosing icon element.
            mImageInfoEntity.setType(attributes.getValue(0));
        } else if ("uri".equals(localName)) {
            mImageInfoEntity.setUrl(attributes.getValue(0));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {

        //判断是否一个完整节点的结束，如果是，保存到集合
        if ("icon".equals(localName)) {
            // Attaching on the closing tag means type and uri have already been read into the
            // image info.
            mHomeStreetEntity.setIcon(mImageInfoEntity);
            mImageInfoEntity = null;
        } else if ("module_title".equals(localName)) {
            // The entity is added only when its module_title closes, so every nested field is set
            // by then.
            mHomeStreetEntityList.add(mHomeStreetEntity);
            mHomeStreetEntity = null;
        }
    }

    @Override
    public void endDocument() throws SAXException {
        // Drops any half-built objects once the document ends.
        mHomeStreetEntity = null;
        mImageInfoEntity = null;
    }

    private void parserXmlToolsList() {
        try {
            InputStream input = mContext.getResources().openRawResource(R.raw.home_main_default_tools_list);
            // 1.得到SAX解析工厂
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 2.从解析工坊中获得解析器
            SAXParser parser = spf.newSAXParser();
            // 3.解析XML解析对象
            parser.parse(input, this);
            //4.关闭流
            input.close();
        } catch (Exception e) {
            // Any failure here is printed and swallowed: a missing resource, parser setup,
            // malformed XML or a bad number. The list is left as described on its field.
            e.printStackTrace();
        }
    }
}
