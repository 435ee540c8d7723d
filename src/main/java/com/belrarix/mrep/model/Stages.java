/*
 * Wraps a list of the serialize package's Stages type, which has the same simple name, so every
 * reference to it is fully qualified.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class Stages {
	List<com.belrarix.mrep.serialize.Stages> mStageList;

	public List<com.belrarix.mrep.serialize.Stages> getStageList() {
		return mStageList;
	}

	public void setStageList(List<com.belrarix.mrep.serialize.Stages> stageList) {
		mStageList = stageList;
	}
}
