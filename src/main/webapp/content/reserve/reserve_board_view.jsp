<%@ include file="/content/menu.jspf"%>
<h2>${vo.subject}</h2>
<p>${vo.name} (${vo.id}) | ${vo.regdate} | 조회 ${vo.hits}</p>
<p style="white-space: pre-wrap">${vo.content}</p>
<a href="reserve_board_write_form.do?idx=${vo.idx}">수정</a>
<a href="reserve_board_delete.do?idx=${vo.idx}">삭제</a>
<a href="reserve_board.do">목록</a>
<h3>댓글</h3>
<c:forEach var="c" items="${list_commant}">
	<p>${c.id}: ${c.commant} (${c.regdate}) <a href="reserve_board_commant_delete.do?idx=${c.idx}&idxBoard=${vo.idx}">삭제</a></p>
</c:forEach>
<form method="post" action="reserve_board_commant.do">
	<input type="hidden" name="idx" value="${vo.idx}">
	<input name="commant" size="50"> <input type="submit" value="댓글 달기">
</form>
</body></html>
