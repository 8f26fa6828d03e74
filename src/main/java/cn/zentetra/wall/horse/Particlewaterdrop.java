/*
 * Builds an endless drop emitter that BgLayer uses for fall type 10 with item5.png. Particles move
 * down (-90 degrees) under gravity -25, and spawn positions span the whole window through
 * half-width and half-height terms. Unlike the other emitters, sizes are fixed: 64 at start and 24
 * at the end. With the 30 particles BgLayer passes and life 12, emission runs at 2.5 per second.
 * An unmatched strType leaves the texture unset.
 */
package cn.zentetra.wall.horse;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class Particlewaterdrop extends QuadParticleSystem {
	
	public static ParticleSystem make(int num, float fallSpeed, float rotateSpeed, String strType) {
		return new Particlewaterdrop(num, fallSpeed, rotateSpeed, strType);
	}
	
	protected Particlewaterdrop(int num, float fallSpeed, float rotateSpeed, String strType) {
		super(num);
		this.setDuration(-1);
		this.setParticleGravity(0.0f, -25f);
		this.setDirectionAngleVariance(-90.0f, 10f);
		this.setSpeedVariance(50.0f, 10f);
		this.setRadialAccelerationVariance(0.0f, 5f);
		this.setTangentialAccelerationVariance(0.0f, 0.0f);
		this.setLifeVariance(12.0f, 1f);
		this.setRotationVariance(0.0f, 0.0f);
		// Width/2 and height/2 terms, for example 240 and 400 on a 480x800 window, cover the full
		// screen.
		this.setParticlePositionVariance(Director.getInstance().getWindowSize().width/2f, Director.getInstance().getWindowSize().height/2f, Director.getInstance().getWindowSize().width/2f, Director.getInstance().getWindowSize().height/2f);
		this.setStartSpinVariance(0.0f, 0.0f);
		this.setStartSizeVariance(64f, 3f);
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
		else if (strType.equalsIgnoreCase("item5")) {
			this.setTexture(Texture2D.make("item5.png"));
		}
		this.setBlendAdditive(false);

	}	
}
