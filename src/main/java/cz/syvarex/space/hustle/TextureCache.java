/*
 * Keeps GL texture regions by string key: bitmaps decoded from raw drawable resources or drawn
 * from text are wrapped in TextureRegion objects and stored in one map. initTextures reads the GL
 * limits, fills the stack of free texture units and loads the "loading" image; because it calls
 * GLES20, it needs a current GL context on the calling thread. loadGameTextures loads the game
 * images and sets the shared font bitmap, which createBannerTexture needs before its first call.
 * getTexture and getTextureId look entries up by key.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

import java.util.HashMap;
import java.util.Stack;

public class TextureCache {
   /**
    * Filled by initTextures; both arrays hold 0 until it runs.
    */
   private GlLimits glLimits = null;
   /**
    * Holds unit indexes from 0 up to the reported maximum minus one, pushed in order, so the
    * highest index is on top.
    */
   private Stack freeTextureUnits = null;
   /**
    * Maps a key to its TextureRegion; putting the same key again replaces the earlier region.
    */
   private HashMap textures = null;
   /**
    * Static, so one renderer is shared by every instance and built only once, from whatever
    * fontBitmap holds at the first banner call.
    */
   private static FontRenderer fontRenderer;
   private static Bitmap fontBitmap;

   public void initTextures() {
      // GL writes each limit into element 0 of its array.
      GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, this.glLimits.maxTextureSize, 0);
      GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, this.glLimits.maxTextureUnits, 0);

      // Each call pushes the full range again, so a second call to initTextures leaves every unit
      // on the stack twice. E.g. a reported maximum of 8 pushes 0 to 7, with 7 on top.
      for(int i = 0; i < this.glLimits.maxTextureUnits[0]; ++i) {
         this.freeTextureUnits.push(i);
      }

      Options options = new Options();
      options.inDither = false;
      options.inPurgeable = true;
      options.inInputShareable = true;
      // The 32768-byte array gives the decoder scratch space, and dithering is turned off for the
      // decode.
      options.inTempStorage = new byte[32768];
      // Only the "loading" image is decoded here; every other image waits for loadGameTextures.
      this.textures.put("loading", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.loading), (Rect)null, options)));
   }

   /**
    * The context is not stored, and resources are reached through
    * SpaceHustleActivity.getAppContext(); nothing here calls GL, so this can run before a GL
    * context exists.
    */
   public TextureCache(Context context) {
      this.glLimits = new GlLimits();
      this.textures = new HashMap();
      this.freeTextureUnits = new Stack();
   }

   public void createTextTexture(String name, String title, int color) {
      // ARGB_4444 uses two bytes per pixel, so the 512 by 128 bitmap takes 131072 bytes.
      Bitmap bitmap = Bitmap.createBitmap(512, 128, Config.ARGB_4444);
      bitmap.eraseColor(Color.TRANSPARENT);
      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint();
      paint.setTextSize(30.0F);
      paint.setAntiAlias(true);
      paint.setFakeBoldText(true);
      paint.setTextAlign(Align.CENTER);
      paint.setColor(color);
      // x 256 is half the width, so with CENTER alignment the title is centred horizontally; y 70
      // is the baseline, which leaves room for the 30-pixel text above it.
      canvas.drawText(title, 256.0F, 70.0F, paint);
      this.textures.put(name, new TextureRegion(bitmap));
      // The bitmap is recycled as soon as the TextureRegion has been built, so nothing may draw
      // from it afterwards.
      bitmap.recycle();
   }

   public void createBannerTexture(String name, String title, int width) {
      // Lazy creation uses fontBitmap, which only loadGameTextures sets; later calls reuse the
      // same renderer even if fontBitmap changes.
      if (fontRenderer == null) {
         fontRenderer = new FontRenderer(fontBitmap);
      }

      // Banner bitmaps are always 32 pixels high; the last drawText argument is width / 32 with
      // integer division, e.g. 256 gives 8 and 100 gives 3.
      Bitmap bitmap = Bitmap.createBitmap(width, 32, Config.ARGB_4444);
      bitmap.eraseColor(Color.TRANSPARENT);
      Canvas canvas = new Canvas(bitmap);
      fontRenderer.drawText(canvas, title, 0, 0, width / 32);
      this.textures.put(name, new TextureRegion(bitmap));
      // As with text textures, the bitmap is recycled right after its region is stored.
      bitmap.recycle();
   }

   public int getTextureId(String name) {
      // Unlike getTexture, this does not check for a missing key: get returns null and the getId
      // call throws NullPointerException.
      return ((TextureRegion)this.textures.get(name)).getId();
   }

   public TextureRegion getTexture(String name) {
      // A missing key logs the name at debug level and returns null, so callers must check the
      // result before use.
      if (!this.textures.containsKey(name)) {
         Log.d("aaaaaaaaaaaa - texture not loaded!!!!!!!!", name);
         return null;
      } else {
         return (TextureRegion)this.textures.get(name);
      }
   }

   public void loadGameTextures() {
      // One Options object, with one 32768-byte scratch buffer, is reused by every decode below;
      // the decodes run one after another on the calling thread.
      Options options = new Options();
      options.inDither = false;
      options.inPurgeable = true;
      options.inInputShareable = true;
      options.inTempStorage = new byte[32768];
      // Keys are what getTexture and getTextureId take, and some keys differ from their resource
      // names.
      this.textures.put("titlebgslogo", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.titlebgslogo), (Rect)null, options)));
      this.textures.put("bgscore", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bgscore), (Rect)null, options)));
      this.textures.put("options", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.options), (Rect)null, options)));
      this.textures.put("bgoptions", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bgoptions), (Rect)null, options)));
      // Eleven enemy images are stored under the keys enemy1 to enemy11.
      this.textures.put("enemy1", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy1), (Rect)null, options)));
      this.textures.put("enemy2", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy2), (Rect)null, options)));
      this.textures.put("enemy3", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy3), (Rect)null, options)));
      this.textures.put("enemy4", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy4), (Rect)null, options)));
      this.textures.put("enemy5", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy5), (Rect)null, options)));
      this.textures.put("enemy6", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy6), (Rect)null, options)));
      this.textures.put("enemy7", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy7), (Rect)null, options)));
      this.textures.put("enemy8", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy8), (Rect)null, options)));
      this.textures.put("enemy9", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy9), (Rect)null, options)));
      this.textures.put("enemy10", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy10), (Rect)null, options)));
      this.textures.put("enemy11", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemy11), (Rect)null, options)));
      // The key enemyrock64 is loaded from the enemyrock888 resource, so lookups must use
      // enemyrock64.
      this.textures.put("enemyrock64", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.enemyrock888), (Rect)null, options)));
      // Background images; bg2 and bg3 each have variants stored under longer keys.
      this.textures.put("bg1", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg1), (Rect)null, options)));
      this.textures.put("bg2", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg2), (Rect)null, options)));
      this.textures.put("bg2callisto", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg2callisto), (Rect)null, options)));
      this.textures.put("bg2europa", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg2europa), (Rect)null, options)));
      this.textures.put("bg2wired", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg2wired), (Rect)null, options)));
      this.textures.put("bg3", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg3), (Rect)null, options)));
      this.textures.put("bg3red", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg3red), (Rect)null, options)));
      this.textures.put("bg3purple", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg3purple), (Rect)null, options)));
      this.textures.put("bgwhitestars", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bgwhitestars), (Rect)null, options)));
      this.textures.put("bg3blue", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bg3blue), (Rect)null, options)));
      this.textures.put("bgmeteors", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bgmeteors), (Rect)null, options)));
      this.textures.put("bgmeteorssmall", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bgmeteorssmall), (Rect)null, options)));
      this.textures.put("bglevels", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bglevels), (Rect)null, options)));
      this.textures.put("bginfo", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bginfo), (Rect)null, options)));
      this.textures.put("bglevelsstars", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.bglevelsstars), (Rect)null, options)));
      // Here the keys differ from the resources: scorewaitplease comes from waitplease, gamepause
      // from paused and levelcompleted from level_completed.
      this.textures.put("scorewaitplease", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.waitplease), (Rect)null, options)));
      this.textures.put("done", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.done), (Rect)null, options)));
      this.textures.put("weaponindicator", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.weaponindicator), (Rect)null, options)));
      this.textures.put("calibrate", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.calibrate), (Rect)null, options)));
      this.textures.put("gameover", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.gameover), (Rect)null, options)));
      this.textures.put("gamepause", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.paused), (Rect)null, options)));
      this.textures.put("levelcompleted", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.level_completed), (Rect)null, options)));
      this.textures.put("awards", new TextureRegion(BitmapFactory.decodeStream(SpaceHustleActivity.getAppContext().getResources().openRawResource(R.drawable.awards), (Rect)null, options)));
      // The font image is kept outside the map, in the static fontBitmap, and decoded with the
      // same options; createBannerTexture reads it when it first builds the shared FontRenderer.
      fontBitmap = BitmapFactory.decodeResource(SpaceHustleActivity.getAppContext().getResources(), R.drawable.fontzybexred, options);
   }
}
