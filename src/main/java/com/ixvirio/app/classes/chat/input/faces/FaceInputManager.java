package com.ixvirio.app.classes.chat.input.faces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.dorrotro.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Face codes in typed text: a code is a name in [] or {}, such as "[smile]". Splits text into codes
 * and plain runs, gives a code's picture, and turns pasted codes into pictures.
 */
public class FaceInputManager {

    private static final Pattern FACE_CODE = Pattern.compile("\\[[^\\[\\]]+\\]|\\{[^{}]+\\}");

    private static FaceInputManager instance;

    private FaceInputManager() {
    }

    public static synchronized FaceInputManager getInstance() {
        if (instance == null) {
            instance = new FaceInputManager();
        }
        return instance;
    }

    /** "a[smile]b" gives "a", "[smile]", "b"; empty runs are left out. */
    public List<String> splitText(String text) {
        List<String> parts = new ArrayList<>();
        Matcher matcher = FACE_CODE.matcher(text);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                parts.add(text.substring(last, matcher.start()));
            }
            parts.add(matcher.group());
            last = matcher.end();
        }
        if (last < text.length()) {
            parts.add(text.substring(last));
        }
        return parts;
    }

    /** The picture of a face code, or null when the code names no face. */
    public Bitmap getFaceBitmap(String code) {
        Integer resId = ClassicFaceFactory.getInstance().getEmoji(code);
        if (resId == null || resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(Utils.getApp().getResources(), resId);
    }

    /** Shows the face codes of pasted text as pictures. */
    public void parsePaste(EditText editText) {
        ClassicFaceFactory.getInstance().renderChatEditTextView(editText);
    }
}
