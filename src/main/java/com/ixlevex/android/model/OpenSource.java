package com.ixlevex.android.model;

public class OpenSource {
private String name, copyrightName, projectLink, licenseLink;

	public OpenSource(String name, String copyrightName, String projectLink,
			String licenseLink) {
		// Calls Object's constructor, which adds nothing beyond what Java would do implicitly.
		super();
		this.name = name;
		this.copyrightName = copyrightName;
		this.projectLink = projectLink;
		this.licenseLink = licenseLink;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCopyrightName() {
		return copyrightName;
	}

	public void setCopyrightName(String copyrightName) {
		this.copyrightName = copyrightName;
	}

	public String getProjectLink() {
		return projectLink;
	}

	public void setProjectLink(String projectLink) {
		this.projectLink = projectLink;
	}

	public String getLicenseLink() {
		return licenseLink;
	}

	public void setLicenseLink(String licenseLink) {
		this.licenseLink = licenseLink;
	}
	
}
