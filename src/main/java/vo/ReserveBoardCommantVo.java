/*
 * Carries one comment record as package-visible fields behind getters and setters, with a
 * no-argument constructor and one taking three values.
 */
package vo;

public class ReserveBoardCommantVo {
	int idx, ref;
	String id, commant, regdate;

	public ReserveBoardCommantVo() {
	}

	/**
	 * Sets only ref, id and commant, so idx stays 0 and regdate stays null until their setters
	 * run.
	 */
	public ReserveBoardCommantVo(int ref, String id, String commant) {
		super();
		this.ref = ref;
		this.id = id;
		this.commant = commant;
	}
	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public int getRef() {
		return ref;
	}
	public void setRef(int ref) {
		this.ref = ref;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCommant() {
		return commant;
	}
	public void setCommant(String commant) {
		this.commant = commant;
	}
	public String getRegdate() {
		return regdate;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
}
