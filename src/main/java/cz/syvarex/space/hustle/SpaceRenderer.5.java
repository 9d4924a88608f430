package cz.syvarex.space.hustle;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import engine.base.gl.shader.helper.ShaderHelper;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer for the game's GL surface. The sprite groups are static so they outlive a single
 * renderer's surface, and each init method builds its group once and resets it on later calls.
 */
public class SpaceRenderer implements GLSurfaceView.Renderer {
	
	private long lastTickTime;	
	float speedFactor;
	public float[] viewMatrix = new float[16];
	public float[] mvpMatrix = new float[16];
	public static int lives;
	private boolean bossDefeated = false;
	public boolean goldCointCollected = false, extraLifeGiven = false, doubleBonusShown = false;
	public boolean firing = false; 
	public int frameCounter = 0, maxFrameTime = 3000,
			mvpMatrixLocation, programHandle, alphaLocation, flashFrames;
	public GameState gameState = GameState.None;
	public final FloatBuffer colorBuffer, alphaBuffer, bulletVertices2, bossVertices, barVerts;
	public TextureCache level;
	public static SpriteGroup digitLayer, scoreLayer, enemySprite, coinSprite;
	public Context context;
	public ArrayList activeSprites = new ArrayList();
	public ArrayList unlockedLevels = new ArrayList();
	public boolean paused2 = false;

    @Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config) {	
		
    	// texture caches
    	level = new TextureCache(context);
        level.initTextures();

        // Set the background clear color to black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        // Use culling to remove back faces.
        GLES20.glEnable(GLES20.GL_CULL_FACE);

        // Disable depth testing - not needed in this case as everything is on the same Z position
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        

        // disable dithering - suppress GL10.GL_DITHER
        GLES20.glDisable(GLES20.GL_DITHER);

        // disable lighting - we want real looking colors, not dependent on light source
        GLES20.glDisable(GL10.GL_LIGHTING);
  
        // Set the view matrix. This matrix can be said to represent the camera position.
        // NOTE: In OpenGL 1, a ModelView matrix is used, which is a combination of a model and
        // view matrix. In OpenGL 2, we can keep track of these matrices separately if we choose.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 1.5f, 0f, 0f, -3.0f, 0f, 1.0f, 0f);

        programHandle = GLES20.glCreateProgram();
		
		String vertexShader =
			        "uniform mat4 u_MVPMatrix;\t\t \n"		// A constant representing the combined model/view/projection matrix.
			      + "attribute vec4 a_Position;\t\t \n"		// Per-vertex position information we will pass in.
			      + "attribute vec2 a_TexCoordinate; \n"		// Per-vertex texture coordinate information we will pass in.
			      + "attribute float a_AlphaValue;   \n"		// Per-vertex alpha information we will pass in.
			      
			      + "varying vec2 v_TexCoordinate;   \n"		// This will be passed into the fragment shader.
			      + "varying float v_AlphaValue;     \n"		// This will be passed into the fragment shader.
			      
			      + "void main()                     \n"		// The entry point for our vertex shader.
			      + "{                               \n"
			      // Pass through the texture coordinate.
			      + "\tv_TexCoordinate = a_TexCoordinate;      \n"
			      // Pass through the alpha value
			      + "\tv_AlphaValue = a_AlphaValue; \t\t\t\n"
			      
			      // Multiply the vertex by the matrix to get the final point in normalized screen coordinates.
			      + "\tgl_Position = u_MVPMatrix * a_Position; \n"
			      
			      + "} \n";
 
			    String fragmentShader =
			        "precision lowp float;       \t\n"		// Set the default precision to lowp. We don't need as high of a precision in the fragment shader.				
			      + "uniform sampler2D u_Texture;   \n"		// The input texture.
			      + "varying vec2 v_TexCoordinate;  \n"		// Interpolated texture coordinate per fragment.
			      + "varying float v_AlphaValue;    \n"		// Interpolated alpha value per fragment.
			      
			      + "void main()                    \n"	// The entry point for our fragment shader.
			      + "{                              \n"
			      + "   gl_FragColor = texture2D(u_Texture, v_TexCoordinate); \n"
			      + "   gl_FragColor.a *= v_AlphaValue;\t\n"
			      + "}                              \n";

			    // Load in the vertex shader.
			    int vertexShaderHandle = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);		
			    
			    // Load in the fragment shader shader.
			    int fragmentShaderHandle = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
			    		    
			    // Create a program object, bind the attributes and link it.
			    String[] attributes = new String[] {"a_Position", "a_TexCoordinate", "a_AlphaValue"};
			    // Attribute indices are bound in array order, so a_Position gets 0,
			    // a_TexCoordinate 1 and a_AlphaValue 2. Binding only takes effect at the next
			    // link, so it has to stay before glLinkProgram, and reordering the array moves the
			    // locations.
			    int linkedProgram = 0;
			    int newProgram = GLES20.glCreateProgram();
			    if (newProgram != 0) {
			    	GLES20.glAttachShader(newProgram, vertexShaderHandle);
			    	GLES20.glAttachShader(newProgram, fragmentShaderHandle);
			    	for (int i = 0; i < attributes.length; i++) {
			    		GLES20.glBindAttribLocation(newProgram, i, attributes[i]);
			    	}
			    	GLES20.glLinkProgram(newProgram);
			    	int[] linkStatus = new int[1];
			    	GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
			    	// A failed link deletes the program and leaves linkedProgram at 0, which ends
			    	// in the exception below.
			    	if (linkStatus[0] == 0) {
			    		Log.e("ShaderHelper", "Error compiling program: " + GLES20.glGetProgramInfoLog(newProgram));
			    		GLES20.glDeleteProgram(newProgram);
			    	} else {
			    		linkedProgram = newProgram;
			    	}
			    }
			    // This also catches glCreateProgram returning 0, because then nothing is attached
			    // or linked.
			    if (linkedProgram == 0) {
			    	throw new RuntimeException("Error creating program.");
			    }
			    programHandle = linkedProgram;
			    
			    // Set program handles.
			    GLES20.glUseProgram(linkedProgram);
			    mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
			    GLES20.glGetUniformLocation(programHandle, "u_MVMatrix");
			    lives = GLES20.glGetAttribLocation(programHandle, "a_Position");
			    flashFrames = GLES20.glGetAttribLocation(programHandle, "a_TexCoordinate");
			    alphaLocation = GLES20.glGetAttribLocation(programHandle, "a_AlphaValue");
			    
			    // Enable a handle to the triangle vertices and texture coordinates
			    GLES20.glEnableVertexAttribArray(flashFrames);
			    GLES20.glEnableVertexAttribArray(lives);
        
        	// Reloading textures
        	if(enemySprite == null) {        	
	        	enemySprite = new SpriteGroup();	
				MovingSprite spearman = new MovingSprite(this, SpriteId.Loading, 0f,0f,6f,3f,0,0);
	        	enemySprite.sprites.add(spearman);			
	        }
	        
	        // The state changes only after the program, attributes and sprites are in place.
	        gameState = GameState.GameLoad;
    }
	
	public void initLevelCompleted() {
		// digitLayer is static, so it is built only on the first call. Later calls just hide the
		// sprites and reset the per-level flags.
		if(digitLayer==null) {
			
			digitLayer = new SpriteGroup();
			
			// The add order fixes each sprite's index. 0 is the background, 1 is TextScore, 2 to 7
			// are the score digits, 8 is TextCollected, 9 to 11 and 13 to 15 are digits around the
			// slash at 12, 16 is TextKilled, 17 to 19 and 21 to 23 are digits around the slash at
			// 20, 24 is TextContinue, 25 is TextDoubleBonus and 26 is TextExtraLive.
			MovingSprite backgroundImg = new MovingSprite(this, SpriteId.LevelCompleted, 0,1f, 4.94f,.3f);
			digitLayer.sprites.add(backgroundImg);			
			
	        MovingSprite textScore = new MovingSprite(this, SpriteId.TextScore, -0.8f, .3f, 2.34f,.221f);
	        digitLayer.sprites.add(textScore);
	        
	        Sprite digit;
	        
	        //  score digits
	        digit = new MovingSprite(this, SpriteId.number, .5f, .3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .62f, .3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .74f, .3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .86f, .3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .98f, .3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.1f, .3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
			
			MovingSprite textCollected = new MovingSprite(this, SpriteId.TextCollected, -.6f, 0f, 2.34f,.221f);
	        digitLayer.sprites.add(textCollected);	        
	        
	        //  collected digits
	        digit = new MovingSprite(this, SpriteId.number, .7f, 0f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .82f, 0f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .94f, 0f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        
	        MovingSprite textSlash = new MovingSprite(this, SpriteId.TextSlash, 1.12f, 0f, .15f,.221f);
	        digitLayer.sprites.add(textSlash);
	        
	        //  total collectable digits
	        digit = new MovingSprite(this, SpriteId.number, 1.3f, 0f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.42f, 0f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.54f, 0f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);

	        MovingSprite textKilled = new MovingSprite(this, SpriteId.TextKilled, -.6f, -.3f, 2.34f,.221f);
	        digitLayer.sprites.add(textKilled);	        
	        
	        //  killed digits
	        digit = new MovingSprite(this, SpriteId.number, .7f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .82f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, .94f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        
	        MovingSprite textSlash2 = new MovingSprite(this, SpriteId.TextSlash, 1.12f, -.3f, .15f,.221f);
	        digitLayer.sprites.add(textSlash2);
	        
	        //  total enemies digits
	        digit = new MovingSprite(this, SpriteId.number, 1.3f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.42f, -.3f, .15f, .221f);
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);
	        digit = new MovingSprite(this, SpriteId.number, 1.54f, -.3f, .15f, .221f);
	        digit.type = SpriteId.number;
	        digit.frame = 0;
	        digitLayer.sprites.add(digit);

	        MovingSprite textTap = new MovingSprite(this, SpriteId.TextContinue, 0f, -1.2f, 4.68f,.221f);
	        digitLayer.sprites.add(textTap);
	        
	        Sprite textDoubleBonus = new MovingSprite(this, SpriteId.TextDoubleBonus, 0f, -.8f, 3.51f, .332f);
	        textDoubleBonus.flipX = true;
	        digitLayer.sprites.add(textDoubleBonus);
	        
	        Sprite textExtraLive = new MovingSprite(this, SpriteId.TextExtraLive, 0f, -.8f, 3.51f, .332f);
	        textExtraLive.flipX = true;
	        digitLayer.sprites.add(textExtraLive);
	        
	        //  reset alpha and buffer all
	        int count = digitLayer.size();
        	// Starting at 1 keeps the background's alpha. Every other sprite starts invisible and
        	// is drawn once while disabled before being enabled again.
        	for(int i=1; i<count; i++) {
        		 digitLayer.get(i).alpha = 0f;
        		 digitLayer.get(i).enabled = false;
        		 digitLayer.get(i).draw(this);
        		 digitLayer.get(i).enabled = true;
        	}        	
        	
		} else {
			 //  reset alpha 
			int count = digitLayer.size();
        	for(int i=1; i<count; i++) {
        		 digitLayer.get(i).alpha = 0f;        		 
        	} 
        	// These flags and the tick time are reset only when the layer already exists. The
        	// first call leaves them as they are.
        	goldCointCollected = false;
    		extraLifeGiven = false;
    		doubleBonusShown = false;
    		firing = false;
    		lastTickTime = SystemClock.uptimeMillis();
		}
	}
	
	public void initLevelSelect() {	
		
		// coinSprite is static, so the group is built once and survives surface recreation. Later
		// calls only update the lock and done states.
		if(coinSprite==null) {
			
			coinSprite = new SpriteGroup();
			
			Sprite levels = new MovingSprite(this, SpriteId.BgLevelsStars, 0f, 0f, 7f, 7f,0,0);
			levels.alpha = 0;
			levels.enabled = false;
			levels.draw(this);
			levels.enabled = true;
	        coinSprite.sprites.add(levels);	        
	        
	        levels = new MovingSprite(this, SpriteId.BgLevelsNames, 0f, 0f, 6f, 3f,0,0);
			levels.alpha = 0;
			levels.enabled = false;
			levels.draw(this);
			levels.enabled = true;
	        coinSprite.sprites.add(levels);	        
	        
	        MovingSprite padlock;	        
	        
		    // 21 padlocks in three columns of seven, one per level. Their add order fixes which
		    // level each marks.
		    padlock = new MovingSprite(this, SpriteId.PadLock, -.93f, 1.27f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.21f, .84f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.29f, .43f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.375f, .01f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.00f, -.41f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.23f, -.84f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, -1.15f, -1.26f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .49f, 1.27f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .395f, .84f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .77f, .43f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .26f, .01f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .09f, -.41f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .45f, -.84f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, .32f, -1.26f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        
	        

	        padlock = new MovingSprite(this, SpriteId.PadLock, 2.00f, 1.27f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.78f, .84f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 2.00f, .43f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.88f, .01f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.97f, -.41f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 1.43f, -.84f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        padlock = new MovingSprite(this, SpriteId.PadLock, 2.15f, -1.26f, .25f, .25f,0,0);
	        coinSprite.sprites.add(padlock);
	        
	        
	        
	        //  Get unlocked levels
	        GameDatabase db = new GameDatabase(context);
	        
	        try {
	        	// With no stored setting the default string ",1," is parsed, which is meant to
	        	// leave level 1 unlocked.
	        	String unlocked = db.getSetting("LevelsUnlocked", ",1,").toString();
	        	unlockedLevels = parseLevelIds(unlocked);
	        } finally {
	        	db.close();
	        }
	        
	        //  random delay stars
	        int count = coinSprite.size();
	        // Each delay is in the range 0 to just under 360.
	        for(int i=2; i<count; i++) {
	        	Sprite star = coinSprite.get(i);
	        	star.delay = (float) Math.random() * 360f;    
	        	
	        	// Padlocks start at index 2, after the two backgrounds, so index i stands for
	        	// level i - 1. Index 2 is level 1 and index 22 is level 21.
	        	int idx = (int)(i-1);
	    		// idx is boxed to Integer for indexOf, so only Integer entries in unlockedLevels
	    		// can match. Long or String ids never would.
	    		if(unlockedLevels.indexOf(idx)!=-1) 
	    			star.type = SpriteId.None; //  if level is unlocked
		    }        	
	        
		} else {
			int count = coinSprite.size();
	        // unlockedLevels is read from the database only on the first call. Later calls work
	        // with the list as it stands.
	        for(int i=2; i<count; i++) {
	        	Sprite star = coinSprite.get(i);
	        	star.type = unlockedLevels.indexOf((int)(i-1))!=-1 ? SpriteId.None : SpriteId.PadLock;
	        	star.refresh(this);
	        	
	        	//  levels done
	        	int idx = (int)(i-1);
	        	// A level found in activeSprites is shown as Done, overriding the None or PadLock
	        	// type set just above.
	        	if(activeSprites.indexOf(idx)!=-1) {			        		
	        		star.type = SpriteId.Done;
					star.refresh(this);  
					star.delay = EnemyPatterns.randomRange(0,60*3);
				}	    		    		 
	        }
		}	        
	}
	
	public void initScoreScreen() {
		
		//  played games count
		GameDatabase db = new GameDatabase((SpaceHustleActivity) context);
		
		String played;
        
        try {  
        	// The database is closed in finally even when the read throws, in which case played is
        	// never assigned and the method exits.
        	played = db.getSetting("gamesPlayed", 0).toString();        	
        } finally {
        	db.close();
        }
        
        if(scoreLayer!=null) {
			
			String gamesListStr = "Played games: "+played;	
			level.createTextTexture("playedGames", gamesListStr, Color.argb(255, 255, 170, 0));
			
			//  played games worldwide, digits grouped by three
			String worldGames;
			// This inserts a space every three digits, counting from the right. For "1234567"
			// (length 7), j = 4 gives "1234 567" and then j = 1 gives "1 234 567". Stopping at j >
			// 0 means no leading space is added.
			StringBuilder sb2 = new StringBuilder(Integer.toString(0));
			for (int j=(sb2.length()-3); j>0; j-=3)
				sb2.insert(j, ' '); 
			worldGames = "Played games worldwide: "+sb2.toString();	
			level.createTextTexture("playedGamesWorld", worldGames, Color.argb(255, 255, 255, 0));
			
			// This expects scoreLayer to already hold sprites at indices 5 to 7.
			Sprite playedGames = scoreLayer.get(5);
			Sprite linkToFacebook = scoreLayer.get(6);
			Sprite linkToScore = scoreLayer.get(7);
			playedGames.alpha = 0; playedGames.enabled = false; playedGames.scaleX = .5f;
			playedGames.refresh(this);
	        linkToFacebook.alpha = 0; linkToFacebook.enabled = false; linkToFacebook.scaleX = .5f;
			linkToFacebook.refresh(this);
			linkToScore.alpha = 0; linkToScore.enabled = false; linkToScore.scaleX = 40f;
					
		} else {
			scoreLayer = new SpriteGroup();
        
	        Sprite backgroundImg = new MovingSprite(this, SpriteId.BgScore, 0f, 0f, 8f, 8f,0,0);
	        backgroundImg.alpha = 0;
	        // Explicit indices 0 and 1 keep both backgrounds at the front of the group.
	        scoreLayer.sprites.add(0,backgroundImg);
	        
	        // The second background is offset by 8, the same as its size arguments, so the two
	        // stack edge to edge.
	        backgroundImg = new MovingSprite(this, SpriteId.BgScore, 0f, 8f, 8f, 8f,0,0);
	        backgroundImg.alpha = 0;
	        scoreLayer.sprites.add(1,backgroundImg);
		}  
        
	}

}
