/*
 * Gson model for a prerequisite event with a priority, a type, a mapping notification id, a
 * machine step number and a message, all read from camelCase JSON keys.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrerequisiteEvent {

	@Expose
	@SerializedName("priority")
	private String priority;

	@Expose
	@SerializedName("type")
	private String type;

	@Expose
	@SerializedName("mappingNotificationId")
	private String mappingNotificationId;

	/**
	 * This is the only numeric field. It stays 0 when the key is missing, and Gson rejects a
	 * non-integer value such as 1.5.
	 */
	@Expose
	@SerializedName("machineStep")
	private int machineStep;

	@Expose
	@SerializedName("message")
	private String message;

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMappingNotificationId() {
		return mappingNotificationId;
	}

	public void setMappingNotificationId(String mappingNotificationId) {
		this.mappingNotificationId = mappingNotificationId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getMachineStep() {
		return machineStep;
	}

	public void setMachineStep(int machineStep) {
		this.machineStep = machineStep;
	}
}
