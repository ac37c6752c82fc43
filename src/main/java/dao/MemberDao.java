/*
 * Member account and reservation access over named MyBatis statements, reached through an injected
 * SqlSessionTemplate. Lookups that take several criteria pack them into a HashMap whose keys the
 * statements read. The find methods return a fresh MemberVo holding a single field. deleteReserve
 * runs a refund update only after a successful delete.
 */
package dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;

import vo.MemberVo;
import vo.ReserveTicketVo;

public class MemberDao {
	SqlSessionTemplate mapper;

	public void setMapper(SqlSessionTemplate mapper) {
		this.mapper = mapper;
	}

	public int insert(MemberVo vo) {
		int count = 0;
		count = mapper.insert("member_insert", vo);

		return count;
	}

	public int delete(String id) {
		int count = 0;
		count = mapper.delete("member_del", id);
		return count;
	}

	public int update(MemberVo vo) {
		int count = 0;
		count = mapper.update("member_update", vo);
		return count;
	}

	/**
	 * Returns 1 when member_idcheck finds a row for the id and 0 when it finds none.
	 */
	public int idCheck(String id) {
		MemberVo vo = null;
		int count = 0;
		vo = mapper.selectOne("member_idcheck", id);
		if (vo != null)
			count = 1;
		else
			count = 0;
		return count;
	}

	public MemberVo selectOne(String id) {
		MemberVo vo = null;
		vo = mapper.selectOne("member_select", id);
		return vo;

	}

	/**
	 * Returns 0 when no row comes back, 1 when a row exists but its stored pass differs from the
	 * argument, and 2 when they are equal. pass must be non-null once a row is found, since equals
	 * is called on it.
	 */
	public int loginCheck(String id, String pass) {
		MemberVo vo = null;
		Map map = new HashMap();
		map.put("id", id);
		map.put("pass", pass);
		int count = 0;
		vo = mapper.selectOne("member_loginCheck", map);
		if (vo != null) { // id를가진 고객이 있음
			if (pass.equals(vo.getPass())) { // 패스워드 일치
				count = 2;
			} else {
				count = 1;
			}
		}
		return count;
	}
	public MemberVo findId(String name, String email1, String email2) {
		MemberVo findId_vo = null;
		
		Map map = new HashMap();
		map.put("name", name);
		map.put("email1", email1);
		map.put("email2", email2);
		
		//map의 이름이 모두 일치는 회원있는지 확인
		findId_vo = mapper.selectOne("member_findId", map);
		
		//회원정보 불일치일 경우
		if(findId_vo == null) {
			return null;
		}else {
			//회원정보 일치일 경우
			String id = findId_vo.getId();
			// A new object replaces the fetched row, so the caller receives only the id and none
			// of the other columns.
			findId_vo = new MemberVo();
			findId_vo.setId(id);
			return findId_vo;
		}
	}
	public MemberVo findPwd(String id, String name, String email1, String email2) {
		MemberVo findPwd_vo = null;
		Map map = new HashMap();
		map.put("id", id);
		map.put("name", name);
		map.put("email1", email1);
		map.put("email2", email2);
		
		//map에 있는 회원정보와 일치하는 회원이 있는지 더테이블에서 확인한다.
		findPwd_vo = mapper.selectOne("member_findPwd", map);
		
		//회원 정보오 불일치일 경우
		if(findPwd_vo == null) {
			return null;
		}else {
			//회원 정보와 일치일 경우
			String pwd = findPwd_vo.getPass();
			// Only the password is copied into the new object, so the rest of the matched row
			// stays inside this method.
			findPwd_vo = new MemberVo();//객체 초기화
			findPwd_vo.setPass(pwd);//초기화된 객체에 set
			return findPwd_vo; //리턴
		}
	}
	
	public List<ReserveTicketVo> selectReserve(String id){
		List<ReserveTicketVo> list = null;
		list = mapper.selectList("member_ticket_reserve_chk", id); 
		return list;
	}
		
	
	/**
	 * Returns 0 when del_reserve removes nothing. Otherwise it returns the row count of
	 * money_plus, so one reservation deleted and one member refunded gives 1.
	 */
	public int deleteReserve(int reserve_idx, String id) {
		int res = 0;
		
		Map map = new HashMap();
		map.put("idx", reserve_idx);
		map.put("id", id);
		res = mapper.delete("del_reserve" , map);
		if (res > 0) res = mapper.update("money_plus",  id); // 지운 예매가 있을 때만 돌려줌
		
		return res;
	}

	
}
