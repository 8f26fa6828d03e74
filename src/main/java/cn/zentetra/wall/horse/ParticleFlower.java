/*
 * Configures the touch burst: a quad particle system of at most 50 particles using item4.png,
 * emitted in every direction with no gravity. It emits for 2 seconds at 80 per second, so about
 * 160 are attempted, but the cap of 50 limits how many are alive at once. Start size follows
 * window height: a height of 1600 gives 32*1600/800 = 64.
 */
package cn.zentetra.wall.horse;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFlower extends QuadParticleSystem {

	public static ParticleSystem make() {
		return new ParticleFlower();
	}
	
	protected ParticleFlower() {
		this(50);
	}
	
	protected ParticleFlower(int num) {
		super(num);
		this.setDuration(2.0f);
		this.setParticleGravity(0.0f, 0.0f);
		// A variance of 180 around 180 degrees covers the full circle.
		this.setDirectionAngleVariance(180.0f, 180.0f);
		this.setSpeedVariance(40.0f, 24.0f);
		this.setRadialAccelerationVariance(0.0f, 0.0f);
		this.setTangentialAccelerationVariance(0.0f, 0.0f);
		this.setLifeVariance(8.0f, 1.0f);
		this.setRotationVariance(0, 360);
		this.setStartSpinVariance(30.0f, 360);
		this.setStartSizeVariance(32*Director.getInstance().getWindowSize().height/800, 3);
		this.setEmissionRate(80.0f);
		this.setTexture(Texture2D.make("item4.png"));
		this.setBlendAdditive(false);
	}
}
