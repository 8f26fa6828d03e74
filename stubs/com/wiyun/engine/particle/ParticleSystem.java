/* Stand-in for the WiEngine library (not served by any registry reachable here): a particle emitter.
 * Nothing is simulated or drawn; it keeps its maximum count, life, emission rate, texture and whether
 * it runs. Settings that nothing reads are only accepted. */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

public abstract class ParticleSystem extends Node {
	private final int maxParticleCount;
	private float life;
	private float emissionRate;
	private Texture2D texture;
	private boolean active = true;

	protected ParticleSystem(int maxParticleCount) {
		this.maxParticleCount = maxParticleCount;
	}

	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	/**
	 * The variance is dropped here, so getLife gives only the base life; WiEngine also keeps the
	 * variance to spread each particle's life.
	 */
	public void setLifeVariance(float life, float variance) {
		this.life = life;
	}

	public float getLife() {
		return life;
	}

	public void setEmissionRate(float emissionRate) {
		this.emissionRate = emissionRate;
	}

	public float getEmissionRate() {
		return emissionRate;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void stopSystem() {
		active = false;
	}

	public void resetSystem() {
		active = true;
	}

	public boolean isActive() {
		return active;
	}

	public void setDuration(float duration) {
	}

	public void setParticleGravity(float x, float y) {
	}

	public void setDirectionAngleVariance(float angle, float variance) {
	}

	public void setSpeedVariance(float speed, float variance) {
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
	}

	public void setRotationVariance(float rotation, float variance) {
	}

	public void setStartSpinVariance(float spin, float variance) {
	}

	public void setEndSpinVariance(float spin, float variance) {
	}

	public void setStartSizeVariance(float size, float variance) {
	}

	public void setEndSizeVariance(float size, float variance) {
	}

	public void setParticlePositionVariance(float x, float y, float xVariance, float yVariance) {
	}

	public void setStartColorVariance(float r, float g, float b, float a, float rVariance, float gVariance,
			float bVariance, float aVariance) {
	}

	public void setEndColorVariance(float r, float g, float b, float a, float rVariance, float gVariance,
			float bVariance, float aVariance) {
	}

	public void setBlendAdditive(boolean additive) {
	}
}
