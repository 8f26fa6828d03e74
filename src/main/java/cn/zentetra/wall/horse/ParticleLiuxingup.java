/*
 * Builds an endless emitter that BgLayer places at the bottom edge for fall types 2 to 4.
 * Particles rise at 90 degrees with speed 70 and upward gravity 15, spread across the window
 * width. Life is 16, so 15 particles emit at about 0.94 per second and 30 particles at about 1.9.
 * Sizes follow window height: 800 gives a start size of 32 and an end size of 12. Colours vary per
 * particle and blend additively. strType picks one of four textures.
 */
package cn.zentetra.wall.horse;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleLiuxingup extends QuadParticleSystem {
	
	public static ParticleSystem make(int num, float fallSpeed, float rotateSpeed, String strType) {
		return new ParticleLiuxingup(num, fallSpeed, rotateSpeed, strType);
	}
	
	protected ParticleLiuxingup(int num, float fallSpeed, float rotateSpeed, String strType) {
		super(num);
		this.setDuration(-1);
		this.setParticleGravity(0.0f, 15f);
		this.setDirectionAngleVariance(+90f, 10f);
		this.setSpeedVariance(70, 10f);
		this.setRadialAccelerationVariance(0.0f, 5f);
		this.setTangentialAccelerationVariance(0.0f, 0.0f);
		this.setLifeVariance(16f, 1f);
		this.setRotationVariance(0.0f, 0.0f);
		this.setParticlePositionVariance(Director.getInstance().getWindowSize().width/2f, 0.0f, Director.getInstance().getWindowSize().width/2f, 0.0f);
		this.setStartSpinVariance(0.0f, 0.0f);
		
		this.setStartSizeVariance(32f*Director.getInstance().getWindowSize().height/800f, 3f);
		this.setEndSizeVariance(12.0f*Director.getInstance().getWindowSize().height/800f, 3f);
		// Rate equals max particles divided by base life, keeping about one particle per slot per
		// lifetime.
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
		this.setStartColorVariance(0.5f, 0.6f, 0.5f, 1.0f, 0.7f, 0.5f, 1.0f, 0.5f);
		this.setEndColorVariance(1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
		this.setBlendAdditive(true);

	}	
}
