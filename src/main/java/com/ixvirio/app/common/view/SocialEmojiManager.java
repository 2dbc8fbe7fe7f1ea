/*
 * Loads the default emoji set once from an XML asset into a shared static list. init parses the
 * asset only on its first call, through a SAX handler that tracks the current Catalog title and
 * adds a SocialEmoji for each Icon under the catalog titled "default". Parse and I/O errors are
 * printed and swallowed, so a failed load leaves the list partial yet still marks it loaded.
 */
package com.ixvirio.app.common.view;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SocialEmojiManager {
  public static final int PRE_PAGE_COUNT = 20;
  private static List<SocialEmoji> defaultEmojiList =
          new ArrayList<SocialEmoji>();
  private static boolean isLoaded = false;

  public static List<SocialEmoji> getDefaultEmojiList() {
    // Returns the list itself, so it stays empty until init runs.
    return defaultEmojiList;
  }

  public static void init(final Context context) {
    if (!isLoaded) {
      load(context, "social_emoji.xml");
      isLoaded = true;
    }
  }

  private static void load(Context context, String xmlPath) {
    new EmojiLoader().load(context, xmlPath);
  }

  private static class EmojiLoader extends DefaultHandler {
    /**
     * Empty until the first Catalog element, so Icons before any Catalog are skipped.
     */
    private String catalog = "";

    void load(Context context, String localPath) {
      if (defaultEmojiList == null) {
        defaultEmojiList = new ArrayList<SocialEmoji>();
      }
      InputStream is = null;
      try {
        is = context.getAssets().open(localPath);
        Xml.parse(is, Xml.Encoding.UTF_8, this);
      } catch (IOException err) {
        err.printStackTrace();
      } catch (SAXException e) {
        e.printStackTrace();
      } finally {
        // Closing runs even after a parse error; is is null only when opening the asset failed.
        try {
          if (is != null) {
            is.close();

          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }


    @Override
    public void startElement(
        String uri, String localName, String qName, Attributes attributes)
        throws SAXException {
      if (localName.equals("Catalog")) {
        catalog = attributes.getValue(uri, "title");
      } else if (localName.equals("Icon")) {
        if (catalog.equals("default")) {
          String tag = attributes.getValue(uri, "tag");
          String file = attributes.getValue(uri, "file");
          SocialEmoji emoji = new SocialEmoji(tag, file);
          defaultEmojiList.add(emoji);
        }
      }
    }
  }

  public interface OnLoadFinishListener {
    void loadFinish();
  }
}
