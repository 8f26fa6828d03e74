/* Stand-in for the WiEngine library (not served by any registry reachable here): a particle system whose
 * particles are textured quads. */
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
	protected QuadParticleSystem(int maxParticleCount) {
		super(maxParticleCount);
	}
}
