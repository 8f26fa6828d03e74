/*
 * Builds an endless particle emitter (duration -1) that BgLayer uses for fall types 5 to 7.
 * strType selects item1.png to item4.png; any other string leaves the texture unset. fallSpeed
 * becomes the base speed with a variance of -23, and rotateSpeed becomes the radial acceleration.
 * Sizes and spawn offsets scale with window height. The colour calls near the end replace the
 * earlier ones, so those later values are what render, with additive blending.
 */
package cn.zentetra.wall.horse;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLiuxing extends QuadParticleSystem {
	
	public static ParticleSystem make(int num, float fallSpeed, float rotateSpeed, String strType) {
		return new ParticleLiuxing(num, fallSpeed, rotateSpeed, strType);
	}
	
	protected ParticleLiuxing(int num, float fallSpeed, float rotateSpeed, String strType) {
		super(num);
		this.setDuration(-1);
		this.setParticleGravity(20.0f, 20.0f);
		// Direction is 155 degrees with 5 degrees of variance.
		this.setDirectionAngleVariance(155.0f, 5f);
		this.setSpeedVariance(fallSpeed, -23f);
		this.setRadialAccelerationVariance(rotateSpeed, 1f);
		this.setTangentialAccelerationVariance(0.0f, 1f);
		// Both vertical terms are a quarter of the window height, for example 200 on an
		// 800-pixel-high window.
		this.setParticlePositionVariance(0f, Director.getInstance().getWindowSize().height/4f, 30f, Director.getInstance().getWindowSize().height/4);
		this.setLifeVariance(7.0f, 2f);
		this.setStartSizeVariance(24f*Director.getInstance().getWindowSize().height/800f, 10f);
		this.setEndSizeVariance(12f*Director.getInstance().getWindowSize().height/800f, 10f);
		this.setRotationVariance(0.0f, 180f);
		this.setEndSpinVariance(0.0f, 220f);
		// One emission per particle slot per base life: 30 particles with life 7 gives about 4.3
		// per second, so the pool refills as particles die.
		this.setEmissionRate(this.getMaxParticleCount() / this.getLife());
		this.setStartColorVariance(0.9f, 0.9f, 0.9f, 1.0f, 0.0f, 0.0f, 0.1f, 0.0f);
		this.setEndColorVariance(1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		if (strType.equalsIgnoreCase("item1")) {
			this.setTexture(Texture2D.make("item1.png"));
		}
		else if (strType.equalsIgnoreCase("item2")) {
			this.setTexture(Texture2D.make("item2.png"));
		}
		else if (strType.equalsIgnoreCase("item3")) {
			this.setTexture(Texture2D.make("item3.png"));
		}
		else if (strType.equalsIgnoreCase("item4")) {
			this.setTexture(Texture2D.make("item4.png"));
		}
		
		this.setStartColorVariance(0.5f, 0.6f, 0.5f, 1.0f, 0.7f, 0.5f, 1.0f, 0.5f);
		this.setEndColorVariance(1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
		this.setBlendAdditive(true);

	}	
}
