/*
 * Screen board reads over MyBatis: a list driven by a parameter map, a total row count, a single
 * row by idx and a read-hit update. All of them go through the SqlSessionTemplate given to
 * setMapper.
 */
package dao;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;

import vo.ScreenBoardVo;

public class ScreenDao {
	SqlSessionTemplate mapper;
	
	public void setMapper(SqlSessionTemplate mapper) {
		this.mapper = mapper;
	}
	public List<ScreenBoardVo> list() {
		List<ScreenBoardVo> list = null;
		return list;
	}
	public List<ScreenBoardVo> list(Map map) {
		List<ScreenBoardVo> list = null;
		list = mapper.selectList("screen_board_list", map);
		return list;
	}

	/**
	 * Unboxes the boxed count, so a null query result would throw NullPointerException.
	 */
	public int getRowTotal() {
		int count = 0;
		count = mapper.selectOne("screen_board_count");
		return count;
	}
	
	public ScreenBoardVo selectBoardOne(int idx) {
		ScreenBoardVo vo = null;
		vo = mapper.selectOne("screen_board_one", idx);
		return vo;
	}
	
	public int ScreenBoardReadHit(int idx) {
		int count = 0;
		count = mapper.update("board_update_readhit", idx);
		return count;
	}
}
