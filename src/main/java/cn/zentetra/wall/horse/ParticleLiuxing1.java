/*
 * Builds an endless emitter that BgLayer places at the top edge for fall type 1. Particles head
 * straight down (-90 degrees, variance 10) under y gravity -25, spread across the window width.
 * With life 12 and the 19 particles BgLayer passes, emission is 19/12, about 1.6 per second. The
 * start size scales with width: a 720-pixel width gives 32*720/480 = 48. The end size is fixed at
 * 24. The fallSpeed and rotateSpeed arguments are not read; strType picks the texture.
 */
package cn.zentetra.wall.horse;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLiuxing1 extends QuadParticleSystem {
	
	public static ParticleSystem make(int num, float fallSpeed, float rotateSpeed, String strType) {
		return new ParticleLiuxing1(num, fallSpeed, rotateSpeed, strType);
	}
	
	protected ParticleLiuxing1(int num, float fallSpeed, float rotateSpeed, String strType) {
		super(num);
		this.setDuration(-1);
		this.setParticleGravity(0.0f, -25f);
		this.setDirectionAngleVariance(-90.0f, 10f);
		this.setSpeedVariance(50.0f, 10f);
		this.setRadialAccelerationVariance(0.0f, 5f);
		this.setTangentialAccelerationVariance(0.0f, 0.0f);
		this.setLifeVariance(12.0f, 1f);
		this.setRotationVariance(0.0f, 0.0f);
		// Both horizontal terms are half the window width, which spreads particles across the
		// screen from an emitter placed at x 0.
		this.setParticlePositionVariance(Director.getInstance().getWindowSize().width/2f, 0.0f, Director.getInstance().getWindowSize().width/2f, 0.0f);
		this.setStartSpinVariance(0.0f, 0.0f);
		
		this.setStartSizeVariance(32*Director.getInstance().getWindowSize().width/480f, 3f);
		this.setEndSizeVariance(24.0f, 3f);
		this.setEmissionRate(this.getMaxParticleCount() / this.getLife());
		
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
		this.setBlendAdditive(false);

	}	
}
