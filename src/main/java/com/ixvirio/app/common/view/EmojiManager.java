package com.ixvirio.app.common.view;

import android.content.Context;
import android.util.Xml;

import com.dorrotro.lib.utils.Utils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's classic emoji: their tags and image files, read once from the assets' emoji.xml
 * (the Icons of its Catalog titled "default").
 */
public class EmojiManager {

    private static final List<Emoji> defaultEmojiList = new ArrayList<>();
    private static boolean isLoaded = false;

    /**
     * The emoji in document order; loads them on the first call.
     */
    public static List<Emoji> getDefaultEmojiList() {
        init(Utils.getApp());
        return defaultEmojiList;
    }

    public static synchronized void init(Context context) {
        if (!isLoaded) {
            isLoaded = true;
            new EmojiLoader().load(context, "emoji.xml");
        }
    }

    private static class EmojiLoader extends DefaultHandler {
        private String catalog = "";

        void load(Context context, String localPath) {
            try (InputStream is = context.getAssets().open(localPath)) {
                Xml.parse(is, Xml.Encoding.UTF_8, this);
            } catch (IOException | SAXException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (localName.equals("Catalog")) {
                catalog = attributes.getValue(uri, "title");
            } else if (localName.equals("Icon") && "default".equals(catalog)) {
                defaultEmojiList.add(new Emoji(attributes.getValue(uri, "tag"), attributes.getValue(uri, "file")));
            }
        }
    }
}
