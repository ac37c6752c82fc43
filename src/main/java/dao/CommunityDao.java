/*
 * Data access for community board rows. Each method passes its argument to one named MyBatis
 * statement through the injected SqlSessionTemplate and returns the row count, object or list it
 * gets back. setMapper must run first, because every method except the no-argument list uses the
 * template.
 */
package dao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;

import vo.CommunityVo;

public class CommunityDao {
	SqlSessionTemplate mapper;


	public void setMapper(SqlSessionTemplate mapper) {
		this.mapper = mapper;
	}
	
	public List<CommunityVo> list() {
		List<CommunityVo> list = null;
		return list;
		
	}
	
	
	/**
	 * The map is the statement's parameter object, so its keys must match the names that
	 * cm_board_list reads.
	 */
	public List<CommunityVo> list(Map map) {
		List<CommunityVo> list = null;
		list = mapper.selectList("cm_board_list", map);
		return list;
	}

	
	
	public int insert(CommunityVo vo) {
		int count = 0;
		count = mapper.insert("cm_board_insert", vo);
		return count;
	}

	
	
	public int delete(int idx) {
		int count = 0;
		count = mapper.delete("cm_board_delete", idx);
		return count;
	}

	
	
	public int update(CommunityVo vo) {
		int count = 0;
		count = mapper.update("cm_board_update", vo);
		return count;
	}

	
	
	public CommunityVo selectOne(int idx) {
		CommunityVo vo = null;
		vo = mapper.selectOne("cm_board_one", idx);
		return vo;
	}
	
	
	
	public int updateStep(CommunityVo vo) {
		int count = 0;
		count = mapper.update("cm_board_update_step", vo);
		return count;
	}

	
	
	public int reply(CommunityVo vo) {
		int count = 0;
		count = mapper.insert("cm_board_reply", vo);
		return count;
	}

	
	
	public int updateReadHit(int idx) {
		int count = 0;
		count = mapper.update("cm_board_update_readhit", idx);
		return count;
	}

	
	
	/**
	 * The count comes back boxed and is unboxed into int, so a null result would throw
	 * NullPointerException.
	 */
	public int getRowTotal() {
		int count = 0;
		count = mapper.selectOne("cm_board_total_count");
		return count;
	}
	
}
