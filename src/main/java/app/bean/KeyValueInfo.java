/*
 * One tracking event with time, description and location; location has a setter but no getter
 * here, so it cannot be read back.
 */
package app.bean;

/**
 * 物流信息
 */
public class KeyValueInfo {

	private String time;
	private String description;
	private String location;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLocation(String location) {
		this.location = location;
	}

}
