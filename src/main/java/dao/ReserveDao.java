/*
 * Data access for movies, the reservation board and its comments, tickets and visitor records, all
 * through named MyBatis statements on an injected SqlSessionTemplate. Read methods call the
 * template directly. Each write method opens a programmatic transaction on the injected
 * DataSourceTransactionManager and runs one or more statements. On any exception it rolls back and
 * returns 0; otherwise it commits and returns 1. Both setters must be called before any writing
 * method. With PROPAGATION_REQUIRED, a call made while a transaction is already active joins that
 * transaction instead of starting its own.
 */
package dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import vo.MemberVo;
import vo.ReserveBoardCommantVo;
import vo.ReserveBoardVo;
import vo.ReserveTicketVo;
import vo.ReserveVo;

public class ReserveDao {
	SqlSessionTemplate mapper;
	DataSourceTransactionManager transactionManager; //트랜젝션 추가

	public void setMapper(SqlSessionTemplate mapper) {
		this.mapper = mapper;
	}
	
	//트랜젝션 SET
	public void setTransactionManager(DataSourceTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	//영화 데이터 수 얻어오기
	public int getCountMovie() {
		// The count comes back boxed and is unboxed into int, so a null result from
		// reser_m_getCount would raise NullPointerException.
		int count = 0;
		count = mapper.selectOne("reser_m_getCount");
		return count;
	}
	
	//게시판 데이터 수 얻어오기
	public int getCountBoard() {
		int count = 0;
		count = mapper.selectOne("reser_b_getCount");
		return count;
	}
	
	//모든 영화 데이터 가져오기
	public List<ReserveVo> getListMovie(Map map) {
		List<ReserveVo> list = null;
		list = mapper.selectList("reser_m_getList", map);
		return list;
	}
	
	public List<ReserveVo> getListMovieReview(Map map) {
		List<ReserveVo> list = null;
		list = mapper.selectList("reser_m_getList_re", map);
		return list;
	}
	
	//게시판 모든데이터 가져오기
	public List<ReserveBoardVo> getListBoard(Map map) {
		List<ReserveBoardVo> list = null;
		list = mapper.selectList("reser_b_getList", map);
		return list;
	}

	
	//ref로 댓글 목록 가져오기
	public List<ReserveBoardCommantVo> getListBoardCommant(int ref) {
		List<ReserveBoardCommantVo> list = null;
		list = mapper.selectList("reser_b_getListBoardCommant", ref);
		return list;
	}
	
	//영화데이터 idx로 가져오기
	public ReserveVo getIdxMovie(int idx) {
		ReserveVo vo = null;
		vo = mapper.selectOne("reser_m_getIdx", idx);
		return vo;
	}
	
	//자유게시판 데이터 idx로 가져오기
	public ReserveBoardVo getIdxBoard(int idx) {
		ReserveBoardVo vo = null;
		vo = mapper.selectOne("reser_b_getIdxBoard", idx);
		return vo;
	}
	
	//조회수 업데이트
	public int updateHits(int idx) {
		// The definition name is only a label. PROPAGATION_REQUIRED joins a surrounding
		// transaction if one exists and otherwise starts a new one.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			// Any exception from the update is caught here, and the caller sees it only as a 0
			// return after the rollback.
			mapper.update("reser_b_updateHits", idx);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		// A return of 1 means no exception occurred, not that a row with this idx existed.
		transactionManager.commit(status);
		return 1;
	}
	
	//로그인 아이디로 회원 정보 가져오기
	public MemberVo getLoginId(String id) {
		MemberVo vo = mapper.selectOne("reser_login", id);
		return vo;
	}
	
	//예약티켓 데이터 가져오기
	public List<ReserveTicketVo> getTicketList(Map map) {
		// The map's keys must match the names that reser_getTicketList reads.
		List<ReserveTicketVo> list = null;
		list = mapper.selectList("reser_getTicketList", map);
		return list;
	}
	
	//좌석마다 티켓 저장 후 머니와 티켓 수 갱신
	public int insertTicket(int[] sitno, ReserveTicketVo vo) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			// The same vo is reused for every seat with only its sitno changed, so after the call
			// it holds the last seat number. For sitno {3, 4} the loop runs two ticket inserts,
			// two reser_updateMoney calls on vo.getIdxid() and two reser_updateTick calls on
			// vo.getIdxmovie(). A failure on the second seat also rolls back the first seat's
			// writes. An empty array runs no statements and still commits and returns 1.
			for (int i = 0; i < sitno.length; i++) {
				vo.setSitno(sitno[i]);
				mapper.insert("reser_insertTicket", vo);
				mapper.update("reser_updateMoney", vo.getIdxid());
				mapper.update("reser_updateTick", vo.getIdxmovie());
			}
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
	
	//게시판 글쓰기
	public int insertBoard(ReserveBoardVo vo) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			mapper.insert("reser_b_insertBoard", vo);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
	
	//게시판 수정하는곳
	public int updateBoard(ReserveBoardVo vo) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			mapper.update("reser_b_updateBoard", vo);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
	
	//댓글
	public int insertBoardCommant(ReserveBoardCommantVo vo) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			mapper.insert("reser_b_insertBoardCommant", vo);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}

	//게시판 테이블에서 idx삭제
	public int deleteBoardIdx(int idx) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			// Both deletes receive the same idx and share one transaction, so if the second
			// throws, the first is rolled back too.
			mapper.delete("reser_b_deleteBoard", idx);
			mapper.delete("reser_b_deleteBoardCommantRef", idx);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
	
	//댓글 삭제
	public int deleteCommantIdx(int idx, String id) {
		// The map carries both idx and id to reser_b_deleteBoardCommant so the statement can match
		// on both. A return of 1 still means only that no exception was raised.
		Map map = new HashMap();
		map.put("idx", idx);
		map.put("id", id);
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			mapper.delete("reser_b_deleteBoardCommant", map);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
	
	//게시판 글 저장
	public int makeReserveBoardQuery(ReserveBoardVo vo) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			mapper.insert("reser_b_insertBoard", vo);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
	
	//방문자
	public int visitor(String value) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("example-transaction");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus status = transactionManager.getTransaction(def);//트랜젝션 선언과 트랜젝션 시작.
		try {
			// The raw string is the whole parameter object of the visitor statement.
			mapper.insert("visitor", value);
		} catch (Exception e) {
			transactionManager.rollback(status);
			return 0;
		}
		transactionManager.commit(status);// 커밋 준비.
		return 1;
	}
}
