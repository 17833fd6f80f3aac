package app.bean;

/**
 * 限时抢购条目
 */
public class SnapshotInfo {

	public int sequence;
	public String beginTime;
	public String endTime;
	public String label;

	public SnapshotInfo(int sequence, String beginTime, String endTime, String label) {
		this.sequence = sequence;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.label = label;
	}

}
