/*
 * Holds a photo's pixel width and height. The 1x1 default keeps showMessagePhoto from dividing by
 * a zero width.
 */
package com.ixvirio.app.message;

public class PhotoSize{
   public int width;
   public int height;
   public PhotoSize() {
      this.width = 1;
      this.height = 1;
    }
    public PhotoSize(int _width,int _height) {
      this.width = _width;
      this.height = _height;
    }
}
