/*
 * Carries one community post as a mutable bean made of five int columns, seven string columns and
 * an uploaded file. The getter and setter names fix the bean property names, such as cm_subject
 * from setCm_subject, and no member validates or converts a value.
 */
package vo;

import org.springframework.web.multipart.MultipartFile;

public class CommunityVo {
	/**
	 * Int fields that were never set read as 0, so a zero here may mean the field was never
	 * assigned rather than a stored value.
	 */
	int cm_idx, cm_readhit,cm_ref,cm_step,cm_depth;
	String cm_name, cm_subject, cm_content, cm_filename, cm_pwd, cm_ip,cm_regdate;
	
	/**
	 * The uploaded file part is held apart from cm_filename, and nothing here copies the upload's
	 * name into that field.
	 */
	MultipartFile f;
	/**
	 * The no-arg constructor lets reflective binding create an empty instance and then fill it
	 * through the setters.
	 */
	public CommunityVo() {
	}
	/**
	 * Sets only the six text fields; the int fields stay 0, and cm_regdate and f stay null until
	 * their setters run.
	 */
	public CommunityVo(String cm_name, String cm_subject, String cm_content,
			String cm_filename, String cm_pwd, String cm_ip) {
		super();
		this.cm_name = cm_name;
		this.cm_subject = cm_subject;
		this.cm_content = cm_content;
		this.cm_filename = cm_filename;
		this.cm_pwd = cm_pwd;
		this.cm_ip = cm_ip;
		
	}
	public MultipartFile getF() {
		return f;
	}
	public void setF(MultipartFile f) {
		this.f = f;
	}
	public int getCm_idx() {
		return cm_idx;
	}
	public void setCm_idx(int cm_idx) {
		this.cm_idx = cm_idx;
	}
	public int getCm_readhit() {
		return cm_readhit;
	}
	public void setCm_readhit(int cm_readhit) {
		this.cm_readhit = cm_readhit;
	}
	public int getCm_ref() {
		return cm_ref;
	}
	public void setCm_ref(int cm_ref) {
		this.cm_ref = cm_ref;
	}
	public int getCm_step() {
		return cm_step;
	}
	public void setCm_step(int cm_step) {
		this.cm_step = cm_step;
	}
	public int getCm_depth() {
		return cm_depth;
	}
	public void setCm_depth(int cm_depth) {
		this.cm_depth = cm_depth;
	}
	public String getCm_name() {
		return cm_name;
	}
	public void setCm_name(String cm_name) {
		this.cm_name = cm_name;
	}
	public String getCm_subject() {
		return cm_subject;
	}
	public void setCm_subject(String cm_subject) {
		this.cm_subject = cm_subject;
	}
	public String getCm_content() {
		return cm_content;
	}
	public void setCm_content(String cm_content) {
		this.cm_content = cm_content;
	}
	public String getCm_filename() {
		return cm_filename;
	}
	public void setCm_filename(String cm_filename) {
		this.cm_filename = cm_filename;
	}
	public String getCm_pwd() {
		return cm_pwd;
	}
	public void setCm_pwd(String cm_pwd) {
		this.cm_pwd = cm_pwd;
	}
	public String getCm_ip() {
		return cm_ip;
	}
	public void setCm_ip(String cm_ip) {
		this.cm_ip = cm_ip;
	}
	public String getCm_regdate() {
		return cm_regdate;
	}
	public void setCm_regdate(String cm_regdate) {
		this.cm_regdate = cm_regdate;
	}

	
}
