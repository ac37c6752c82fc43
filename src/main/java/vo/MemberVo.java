/*
 * Mutable bean carrying one member's account record between the web layer and the database. The
 * int fields default to 0, so a bean built by the sign-up constructor has mem_idx and money at 0
 * until their setters run. Each getter and setter reads or writes one field without checks or
 * conversion. Phone numbers and birth dates are held as three separate ints, emails as two
 * strings, so anything that needs the full value must join the parts itself.
 */
package vo;

public class MemberVo {
	/**
	 * Package-private fields, so classes in package vo can read and write them directly without
	 * the accessors.
	 */
	int mem_idx, ph1, ph2, ph3, birth1, birth2, birth3, money;
	String id, pass, name, email1, email2, sent, address;

	public MemberVo() {
	}

	/**
	 * Takes every sign-up field except mem_idx and money, which keep their int default 0 here and
	 * must be set separately, for example after the row is stored or loaded.
	 */
	public MemberVo(String id, String pass, String name, String email1, String email2, String sent,
			int ph1, int ph2, int ph3, int birth1, int birth2, int birth3, String address) {
		super();
		this.id = id;
		this.pass = pass;
		this.name = name;
		this.email1 = email1;
		this.email2 = email2;
		this.sent = sent;
		this.ph1 = ph1;
		this.ph2 = ph2;
		this.ph3 = ph3;
		this.birth1 = birth1;
		this.birth2 = birth2;
		this.birth3 = birth3;
		this.address = address;
	}
	public int getMem_idx() {
		return mem_idx;
	}
	public void setMem_idx(int mem_idx) {
		this.mem_idx = mem_idx;
	}
	public int getPh1() {
		return ph1;
	}
	public void setPh1(int ph1) {
		this.ph1 = ph1;
	}
	public int getPh2() {
		return ph2;
	}
	public void setPh2(int ph2) {
		this.ph2 = ph2;
	}
	public int getPh3() {
		return ph3;
	}
	public void setPh3(int ph3) {
		this.ph3 = ph3;
	}
	public int getBirth1() {
		return birth1;
	}
	public void setBirth1(int birth1) {
		this.birth1 = birth1;
	}
	public int getBirth2() {
		return birth2;
	}
	public void setBirth2(int birth2) {
		this.birth2 = birth2;
	}
	public int getBirth3() {
		return birth3;
	}
	public void setBirth3(int birth3) {
		this.birth3 = birth3;
	}
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPass() {
		return pass;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEmail1() {
		return email1;
	}
	public void setEmail1(String email1) {
		this.email1 = email1;
	}
	public String getEmail2() {
		return email2;
	}
	public void setEmail2(String email2) {
		this.email2 = email2;
	}
	public String getSent() {
		return sent;
	}
	public void setSent(String sent) {
		this.sent = sent;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
