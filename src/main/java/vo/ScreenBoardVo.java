/*
 * Carries idx, readhit, subject, name, content and regdate as package-visible fields behind
 * getters and setters. Having no declared constructor, it gets Java's no-argument one, which
 * leaves the ints at 0 and the strings null.
 */
package vo;

public class ScreenBoardVo {
	int idx, readhit;
	String subject, name, content, regdate;

	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public int getReadhit() {
		return readhit;
	}
	public void setReadhit(int readhit) {
		this.readhit = readhit;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
