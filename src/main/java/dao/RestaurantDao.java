/*
 * Restaurant board access with the same method set as the community board. Each call passes its
 * argument to one board_ MyBatis statement through an injected SqlSessionTemplate and returns the
 * row count, object or list. setMapper must run first, because every method uses the template.
 */
package dao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;

import vo.RestaurantVo;

public class RestaurantDao {
	SqlSessionTemplate mapper;

	public void setMapper(SqlSessionTemplate mapper) {
		this.mapper = mapper;
	}

	/**
	 * The map is the parameter object of board_list, so its keys must match the names that
	 * statement reads.
	 */
	public List<RestaurantVo> list(Map map) {
		int count = 0;
		List<RestaurantVo> list = null;
		list = mapper.selectList("board_list", map);
		return list;
	}

	public int insert(RestaurantVo vo) {
		int count = 0;
		count = mapper.insert("board_insert", vo);
		return count;
	}

	public int delete(int idx) {
		int count = 0;
		count = mapper.delete("board_delete", idx);
		return count;
	}

	public int update(RestaurantVo vo) {
		int count = 0;
		count = mapper.update("board_update", vo);
		return count;
	}

	public RestaurantVo selectOne(int idx) {
		RestaurantVo vo = null;
		vo = mapper.selectOne("board_one", idx);
		return vo;
	}
	
	
	
	public int updateStep(RestaurantVo vo) {
		int count = 0;
		count = mapper.update("board_update_step", vo);
		return count;
	}

	
	
	public int reply(RestaurantVo vo) {
		int count = 0;
		count = mapper.insert("board_reply", vo);
		return count;
	}

	
	
	public int updateReadHit(int idx) {
		int count = 0;
		count = mapper.update("board_update_readhit", idx);
		return count;
	}

	
	
	/**
	 * The boxed count from board_total_count is unboxed into int, so a null result would throw
	 * NullPointerException.
	 */
	public int getRowTotal() {
		int count = 0;
		count = mapper.selectOne("board_total_count");
		return count;
	}
	
}
