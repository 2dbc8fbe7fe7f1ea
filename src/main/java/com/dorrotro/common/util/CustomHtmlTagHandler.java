package com.dorrotro.common.util;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands the tags that Html doesn't know to the handler registered for them, with the tag's
 * attributes (Html gives a tag handler none, so they are read from the parser). The image getter,
 * when given, is the one of the text being parsed.
 */
public class CustomHtmlTagHandler implements Html.TagHandler {

    /**
     * What one custom tag does to the text between its start and its end.
     */
    public interface TagHandler {
        void handleStart(Editable output, Attributes attributes);

        void handleEnd(Editable output);
    }

    private final Html.ImageGetter imageGetter;
    private final Map<String, TagHandler> tags = new HashMap<>();

    public CustomHtmlTagHandler() {
        this(null);
    }

    public CustomHtmlTagHandler(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    public Html.ImageGetter getImageGetter() {
        return imageGetter;
    }

    public void registerTag(String tag, TagHandler handler) {
        tags.put(tag.toLowerCase(), handler);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        TagHandler handler = tags.get(tag.toLowerCase());
        if (handler == null) {
            return;
        }
        if (opening) {
            handler.handleStart(output, attributes(xmlReader));
        } else {
            handler.handleEnd(output);
        }
    }

    /**
     * The attributes of the element the parser is at (tagsoup keeps them in theNewElement.theAtts).
     */
    private static Attributes attributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return (Attributes) attsField.get(element);
        } catch (Exception e) {
            return null;
        }
    }
}
