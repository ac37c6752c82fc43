/*
 * Carries a record of name, subject, content, filename, pwd and ip strings plus the int fields
 * idx, readhit, ref, step and depth, behind getters and setters. The six-argument constructor
 * fills the strings and leaves the remaining fields for setters.
 */
package vo;

public class RestaurantVo {
	int idx, readhit, ref, step, depth;
	String name, subject, content, filename, pwd, ip, regdate;

	public RestaurantVo() {
	}
	/**
	 * Sets only the six strings, so idx, readhit, ref, step and depth stay 0 and regdate stays
	 * null until their setters run.
	 */
	public RestaurantVo(String name, String subject, String content,
			String filename, String pwd, String ip) {
		super();
		this.name = name;
		this.subject = subject;
		this.content = content;
		this.filename = filename;
		this.pwd = pwd;
		this.ip = ip;
	}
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
	public int getRef() {
		return ref;
	}
	public void setRef(int ref) {
		this.ref = ref;
	}
	public int getStep() {
		return step;
	}
	public void setStep(int step) {
		this.step = step;
	}
	public int getDepth() {
		return depth;
	}
	public void setDepth(int depth) {
		this.depth = depth;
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
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getPwd() {
		return pwd;
	}
	/**
	 * The pwd value is stored and returned exactly as given; nothing in this class hashes or
	 * checks it.
	 */
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getRegdate() {
		return regdate;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
}
