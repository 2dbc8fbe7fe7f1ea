/*
 * Builds one preview model per URI string, marking it selected when the string appears in the
 * given selection list and never marking it as an origin.
 */
package com.ixvirio.app.feature.photopicker.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerMapper {


    public static List<PreviewModel> transform(List<String> uris,ArrayList<String> selectedList) {
        final List<PreviewModel> previewModels = new ArrayList<>();
        if (null != uris) {
            for (int i = 0; i < uris.size(); i++) {
                PreviewModel model = new PreviewModel();
                // selectedList must be non-null whenever uris is non-null; a null uris yields an
                // empty list.
                model.setSelected(selectedList.contains(uris.get(i)));
                model.setUri(uris.get(i));
                model.setOrigin(false);
                previewModels.add(model);
            }
        }
        return previewModels;
    }
}
