/*
 * Carries one ticket reservation as a mutable bean of int and string fields, read and written only
 * through its getters and setters, with no checks on any value.
 */
package vo;

public class ReserveTicketVo {
	
	int idx,idxmovie;
	String  regdate;
	/**
	 * mm and dd are kept as separate ints with no range check, so a value such as 13 or 0 is
	 * stored as given.
	 */
	int mm,dd,idxid,sitno;
	String loca,id,name,pic_url;
	
	public ReserveTicketVo() {
	}

	/**
	 * Fills six fields; idx stays 0, and regdate, id, name and pic_url stay null until set.
	 */
	public ReserveTicketVo(int idxmovie, int mm, int dd, int idxid, int sitno,
			String loca) {
		super();
		this.idxmovie = idxmovie;
		this.mm = mm;
		this.dd = dd;
		this.idxid = idxid;
		this.sitno = sitno;
		this.loca = loca;
	}
	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public int getIdxmovie() {
		return idxmovie;
	}
	public void setIdxmovie(int idxmovie) {
		this.idxmovie = idxmovie;
	}
	public String getRegdate() {
		return regdate;
	}
	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}
	public int getMm() {
		return mm;
	}
	public void setMm(int mm) {
		this.mm = mm;
	}
	public int getDd() {
		return dd;
	}
	public void setDd(int dd) {
		this.dd = dd;
	}
	public int getIdxid() {
		return idxid;
	}
	public void setIdxid(int idxid) {
		this.idxid = idxid;
	}
	public int getSitno() {
		return sitno;
	}
	public void setSitno(int sitno) {
		this.sitno = sitno;
	}
	public String getLoca() {
		return loca;
	}
	public void setLoca(String loca) {
		this.loca = loca;
	}
	public String getId() {
		return id;
	}
	/**
	 * The parameter name differs from the field, but the bean property is still id, taken from the
	 * setter name.
	 */
	public void setId(String user_id) {
		this.id = user_id;
	}
	public String getName() {
		return name;
	}
	/**
	 * Likewise the property here is name, whatever the parameter is called.
	 */
	public void setName(String movie_name) {
		this.name = movie_name;
	}
	public String getPic_url() {
		return pic_url;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	
	
}
