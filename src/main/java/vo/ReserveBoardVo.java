/*
 * Carries one board post as package-visible fields behind getters and setters. Its two
 * constructors give either an empty object or one filled from the four text fields a writer
 * supplies.
 */
package vo;

public class ReserveBoardVo {
	int idx, hits;
	String id, name, subject, content, regdate;

	public ReserveBoardVo() {
	}

	/**
	 * Leaves idx and hits at 0 and regdate null, so those values come only from the setters.
	 */
	public ReserveBoardVo(String id, String name, String subject, String content) {
		super();
		this.id = id;
		this.name = name;
		this.subject = subject;
		this.content = content;
	}
	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public int getHits() {
		return hits;
	}
	public void setHits(int hits) {
		this.hits = hits;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getRegdate() {
		return regdate;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
}
