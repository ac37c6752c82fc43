/*
 * Carries one record of named, dated and described content with two URL strings, as
 * package-visible fields behind getters and setters. With no constructor declared, Java supplies
 * the no-argument one, so every field starts at 0, 0.0 or null and is filled only through setters.
 */
package vo;

public class ReserveVo {
	int idx, tick;
	/**
	 * Held as a double so fractional values survive.
	 */
	double review;
	String name, director, opendate, content, pic_url, avi_url;

	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public int getTick() {
		return tick;
	}
	public void setTick(int tick) {
		this.tick = tick;
	}
	public double getReview() {
		return review;
	}
	public void setReview(double review) {
		this.review = review;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDirector() {
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public String getOpendate() {
		return opendate;
	}
	public void setOpendate(String opendate) {
		this.opendate = opendate;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPic_url() {
		return pic_url;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public String getAvi_url() {
		return avi_url;
	}
	public void setAvi_url(String avi_url) {
		this.avi_url = avi_url;
	}
}
