/*
 * Builds the live wallpaper's scene from the default shared preferences. It stacks a background
 * layer (a scaled, tinted picture plus eight twinkling stars), an optional foreground layer, an
 * optional falling or rising particle effect and an optional touch-driven particle burst. init
 * creates the child layers and then calls the setters. onPreferenceChanged calls them again, so
 * the picture and effect setters first remove the node they added last time. onOffsetsChanged
 * slides the background and foreground layers by different multiples of the home-screen offset,
 * which gives a parallax effect.
 */
package cn.zentetra.wall.horse;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

public class BgLayer extends Layer {
	/**
	 * These initializers run at construction, before init, so every size-derived field below is
	 * computed once from the desired wallpaper size.
	 */
	WiEngineLiveWallpaperService wallpaperService = WiEngineLiveWallpaperService.getInstance();
	float desiredWidth = wallpaperService.getWallpaperDesiredMinimumWidth();//壁纸应该有的宽度
	float desiredHeight = wallpaperService.getWallpaperDesiredMinimumHeight();//壁纸应该有的高度	
	
	private Sprite spBg = Sprite.make(Texture2D.make("bg1.jpg"));//默认背景
	private WYPoint posBg = WYPoint.make(desiredWidth / 2 , desiredHeight / 2);//背景位于中心
	private float ratioBg = 0.8f;//背景滚动比率
	/**
	 * Example: a desired width of 960 with a 480x800 image gives scaleX 2.0 and scaleY 1.2, so
	 * scaleMax is 2.0 and scaleMin is 1.2.
	 */
	private float scaleX = desiredWidth/spBg.getWidth();//缩放比
	private float scaleY = desiredWidth/spBg.getHeight();//缩放比
	private float scaleMax = scaleX > scaleY ? scaleX : scaleY;//最大比率
	private float scaleMin = scaleX > scaleY ? scaleY : scaleX;//最小比率
	private float scale = scaleMin;
	private WYPoint scaleBg = WYPoint.make(scaleX, scaleY);
	
	private Sprite spForeground = Sprite.make(Texture2D.make("t1.png"));//默认前景
	private WYPoint posMoon = WYPoint.make(desiredWidth / 2 , desiredHeight / 2);//前景位于中心
	/**
	 * With xPixelOffset -480, the background moves to x -384 (ratio 0.8) and the foreground moves
	 * to x -576 (ratio 1.2).
	 */
	private float ratioMoon = 1.2f;//前景滚动比率
	/**
	 * Z-order of layerMoon inside this layer, above layerBg, which is added without a z-order.
	 */
	private int indexMoon = 2;//前景层的层级
	private WYPoint scaleMoon = WYPoint.make(1, 1);
	
	/**
	 * Both particle effects use z-order 7, so they draw above the foreground layer at 2.
	 */
	private int indexEmitter = 7;
	private int indexClickEmitter = 7;//点击效果在第7层
	
	Layer layerAnim = null;
	Layer layerBg = null;
	Layer layerMoon = null;
	Layer layerCloud1 = null;
	Layer layerCloud2 = null;
	Layer layerCloud3 = null;
	Layer layerCloud4 = null;
	Layer layerSnowman = null;
	Layer layerPre = null;
	
	private boolean bHasSnow = false;//是否下雪
	private boolean bHasMoon = true;//是否有月亮
	private boolean bHasTouchEffect = false;//是否有用户触屏效果
	WYSize windowSize = Director.getInstance().getWindowSize();
	private float durTime = 2;//设置动画时间
	private float pastTime = 0;
	
	public static Layer make() {
	    return makeBgLayer();
	}

	/**
	 * make returns this same object, typed as Layer.
	 */
	public static BgLayer makeBgLayer() {
	    BgLayer layer = new BgLayer();
	    layer.init();
	    layer.autoRelease();
	    return layer;
	}
	
	public boolean init() {
		
		setTouchEnabled(true);//可以点击手机屏幕使用
		// The layers must exist before the setters run, because setBGPic adds to layerBg and
		// setForeGroundPic adds to layerMoon.
		layerBg = Layer.make();//实例化层
		layerMoon = Layer.make();//前景层
		layerCloud1 = Layer.make();//暂未启用
		layerCloud2 = Layer.make();//暂未启用
		layerCloud3 = Layer.make();//暂未启用
		layerCloud4 = Layer.make();//暂未启用
		layerPre = Layer.make();//暂未启用
		//获取设置参数
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WiEngineLiveWallpaperService.getInstance());
		// setBGPic must run before setForeGroundPic, because it recomputes the scaleMax that the
		// foreground sprite is scaled by.
		setBGPic(sp);//设置背景
		setForeGroundPic(sp);//设置前景
		addChild(layerBg);
		
		//设置星星闪烁
		String[] imgs = {"flash_star1.png", "flash_star3.png", "flash_star2.png"};
		//设置8个星星
		for ( int i = 0; i < 8; i++) {
			// A value from 0 to 9 taken mod 3 picks index 0 for 0, 3, 6 and 9, index 1 for 1, 4
			// and 7, and index 2 for 2, 5 and 8. The first image therefore appears in 4 of 10
			// draws.
			int imgIndex = (int) (10*Math.random());
			imgIndex = imgIndex % 3;//随机的取星星的图片
			Sprite spStar = Sprite.make(Texture2D.make(imgs[imgIndex]));
			spStar.scale(0.5f);//星星缩放0.5
			spStar.setPosition((float)(desiredWidth*Math.random()), (float)(desiredHeight*Math.random()));//星星随机分布在壁纸上
			float dt = (float)Math.random() + 1.3f;//淡入和淡出的动画时间在1.3到2.3之间
			// Each star fades from 255 to 20 and back, so it has its own period of 2*dt, between
			// 2.6 and 4.6 seconds.
			RepeatForever rep = RepeatForever.make(Sequence.make(FadeTo.make(dt, 255, 20), FadeTo.make(dt, 20, 255)));//星星循环闪烁
			spStar.runAction(rep);//运行闪烁动画
			// Z-order 2 inside layerBg keeps the stars above spBg, which is added with no z-order.
			layerBg.addChild(spStar, 2);//将这个小星星添加在层2上面
		}

	    
		setHasTouchEffect(sp);//设置触摸效果
		setBgColor(sp);//设置背景色
		setFall(sp);//设置降落物
		
	    return true;
	}
	
	private void scaleSprite(Sprite sp)
	{
		sp.setScaleX(desiredWidth / sp.getWidth());
		sp.setScaleY(desiredWidth / sp.getHeight());
	}

	/**
	 * Reads key "bg". Any value other than 0 to 5 matches no branch, so the sprite just removed is
	 * rescaled and added back.
	 */
	public void setBGPic(SharedPreferences sp) { 
		int bgIndex = sp.getInt("bg", 0);
		
	    if (spBg != null) {
	        layerBg.removeChild(spBg, true);
	    }
	        
	    if (bgIndex == 0) {
	    	spBg = Sprite.make(Texture2D.make("bg1.jpg"));//默认背景
	    }
	    if (bgIndex == 1) {
	    	spBg = Sprite.make(Texture2D.make("bg2.jpg"));
	    }
	    if (bgIndex == 2) {
	    	spBg = Sprite.make(Texture2D.make("bg3.jpg"));
	    }
	    if (bgIndex == 3) {
	    	spBg = Sprite.make(Texture2D.make("bg4.jpg"));
	    }
	    if (bgIndex == 4) {
	    	spBg = Sprite.make(Texture2D.make("bg5.jpg"));
	    }
	    if (bgIndex == 5) {
	    	spBg = Sprite.make(Texture2D.make("bg6.jpg"));
	    }
	    
	    // The ratios are recomputed for each new picture, and setForeGroundPic reuses scaleMax.
	    scaleX = desiredWidth/spBg.getWidth();//缩放比
		scaleY = desiredWidth/spBg.getHeight();//缩放比
		scaleMax = scaleX > scaleY ? scaleX : scaleY;//最大比率
		scaleMin = scaleX > scaleY ? scaleY : scaleX;//最小比率
	    
		scaleBg = WYPoint.make(scaleX, scaleY);
	    spBg.setPosition(posBg);//背景位于中心
	    // Uniform scale by the larger ratio, for example 2.0 for a 480x800 image on a desired
	    // width of 960.
	    spBg.scale(scaleMax);//按最大比率缩放背景
	    layerBg.addChild(spBg);//将背景精灵加入背景层
	    
	    // A newly made sprite carries no tint, so the stored colour is applied again here.
	    setBgColor(sp);//设置背景的颜色
	}

	/**
	 * Value 0 means no foreground. Values 1..5 load t1, t2, t3, t5 and t6. The previous sprite is
	 * always removed first, and layerMoon is attached only once.
	 */
	public void setForeGroundPic(SharedPreferences sp) {
		int fgIndex = sp.getInt("fg", 0);
		
	    if (spForeground != null) {
	        layerMoon.removeChild(spForeground, true);
	    }
	        
	    // With 0, the old sprite stays removed and layerMoon stays attached but empty. A value
	    // above 5 re-adds the previous sprite.
	    if (fgIndex != 0) {
		    if (fgIndex == 1) {
		    	spForeground = Sprite.make(Texture2D.make("t1.png"));
		    }
		    else if (fgIndex == 2) {
		    	spForeground = Sprite.make(Texture2D.make("t2.png"));
		    }
		    else if (fgIndex == 3) {
		    	spForeground = Sprite.make(Texture2D.make("t3.png"));
		    }
		    else if (fgIndex == 4) {
		    	spForeground = Sprite.make(Texture2D.make("t5.png"));
		    }
		    else if (fgIndex == 5) {
		    	spForeground = Sprite.make(Texture2D.make("t6.png"));
		    }

		    spForeground.setPosition(posMoon);
		    // Uses the scaleMax from the latest setBGPic call, not a ratio of the foreground image
		    // itself.
		    spForeground.scale(scaleMax);//设置前景图片尺寸
		    layerMoon.addChild(spForeground);//将图片加入到层中
		    if (layerMoon.getParent() == null) {
		    	addChild(layerMoon, indexMoon);//将层加到背景的上面
		    }
	    }
	}
	
	/**
	 * The same order as in init, so the background's scale is ready before the foreground uses it.
	 * The touch effect is rebuilt only if its stored flag changed.
	 */
	public void onPreferenceChanged(SharedPreferences sp)
	{
        setBGPic(sp);
        setForeGroundPic(sp);
	    setHasTouchEffect(sp);
	    setFall(sp);
	}
	
	/**
	 * The tint applies to spBg alone. The stars are separate sprites and keep their own colour.
	 */
	private void setBgColor(SharedPreferences sp)
	{
		// With nothing saved, the tint defaults to white, which leaves the image as it is.
		int red = sp.getInt("red", 255);
		int green = sp.getInt("green", 255);
		int blue = sp.getInt("blue", 255);
		spBg.setColor(WYColor3B.make(red, green, blue));
	}

	private ParticleSystem emitter;
	private ParticleSystem particleFall;//降落物粒子
	private ParticleSystem particleyanhua;
	private Sprite spAnim;
	private String strAnimType;
	
	/**
	 * Reads key "falltype". 0 means no effect. Type 1 starts at the top edge, types 2 to 4 rise
	 * from the bottom, types 5 to 7 drift from y 80, and type 10 uses the drop emitter. Each is
	 * created with -90 and 0 for its speed and rotation arguments.
	 */
	public void setFall(SharedPreferences sp)
	{
		int fallType = sp.getInt("falltype", 0);
		
	    if (particleFall != null) {//如果粒子不为空
	    	removeChild(particleFall, true);//去掉不需要的粒子
	    	// Cleared so that a later call with type 0 does not try to remove the same emitter
	    	// again.
	    	particleFall = null;
	    }
	    if (fallType != 0) {//如果是0,则不加任何粒子效果
		    if (fallType == 1) {    	
		    	particleFall = ParticleLiuxing1.make(19, -90.0f, 0.0f, "item4");//从顶部下落，粒子数量为19
		    	particleFall.setPosition(0, desiredHeight);
		    }
		    else if (fallType == 2) {
		    	particleFall = ParticleLiuxingup.make(15, -90.0f, 0.0f, "item1");//从底部上升，粒子数量为15
		    	particleFall.setPosition(0, 0);
		    }
		    else if (fallType == 3) {
		    	particleFall = ParticleLiuxingup.make(30, -90.0f, 0.0f, "item2");//从底部上升，粒子数量为30
		    	particleFall.setPosition(0, 0);
		    }
		    else if (fallType == 4) {
		    	particleFall = ParticleLiuxingup.make(15, -90.0f, 0.0f, "item3");//从底部上升，粒子数量为15
		    	particleFall.setPosition(0, 0);
		    }
		    else if (fallType == 5) {
		    	particleFall = ParticleLiuxing.make(25, -90.0f, 0.0f, "item1");//飘落效果，粒子数量为25
		    	particleFall.setPosition(0, 80);
		    }	    
		    else if (fallType == 6) {
		    	particleFall = ParticleLiuxing.make(30, -90.0f, 0.0f, "item2");//飘落效果，粒子数量为30
		    	particleFall.setPosition(0, 80);
		    }
		    else if (fallType == 7) {
		    	particleFall = ParticleLiuxing.make(30, -90.0f, 0.0f, "item3");//飘落效果，粒子数量为30
		    	particleFall.setPosition(0, 80);
		    }
		    else if (fallType == 10) {	    	
		    	particleFall = Particlewaterdrop.make(30, -90.0f, 0.0f, "item5");//雨滴效果，粒子数量为30
		    	particleFall.setPosition(0, 0);
		    }
		    addChild(particleFall, indexEmitter);//把粒子放在第7层
	    }
	}
	
	private ParticleSystem clickEmitter;//点击粒子效果
	/**
	 * Reads key "touch_effect", default true. The comparison is against bHasTouchEffect, which
	 * starts as false, so the first call with nothing saved builds the emitter. An unchanged value
	 * keeps the current emitter.
	 */
	public void setHasTouchEffect(SharedPreferences sp)
	{
		boolean hasTouchEffect = sp.getBoolean("touch_effect", true);
		if (hasTouchEffect != bHasTouchEffect)
		{
			bHasTouchEffect = hasTouchEffect;
			if (clickEmitter != null)
			{
				removeChild(clickEmitter, true);//去掉不需要粒子
				clickEmitter = null;
			}
			
			if (bHasTouchEffect)
			{
				clickEmitter = ParticleFlower.make();//点击时的花朵粒子效果
				// The burst is stopped here so that nothing shows until wyTouchesBegan restarts
				// it.
				clickEmitter.stopSystem();//先停止，点击时再启动
				addChild(clickEmitter, indexClickEmitter);//将它放在第7层
			}
		}
	}

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
    	// Converts the touch's view coordinates into the engine's coordinate space before placing
    	// the emitter.
    	WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());
        if (clickEmitter != null) {
        	clickEmitter.setPosition(loc);//设置点击后的位置
        	// Restarts the burst at the touch point. ParticleFlower's 2-second duration ends it
        	// again.
        	clickEmitter.resetSystem();//点击后有效果	
        }
        return false;
    }
    
    @Override
	public boolean wyTouchesMoved(MotionEvent event) {
    	WYPoint loc = Director.getInstance().convertToGL(event.getX(), event.getY());
    	if (clickEmitter != null)
    	{
    		// While the finger moves, the running burst follows it.
    		clickEmitter.setPosition(loc);
    		return true;
    	}
    	return super.wyTouchesMoved(event);
	}
	
	//背景层和前景层按不同比率滚动，形成视差
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    	// Only x follows the offset. Both layers stay at y 0.
    	layerBg.setPosition(xPixelOffset * ratioBg, 0);
    	layerMoon.setPosition(xPixelOffset * ratioMoon, 0);
	}
}
