<%@ include file="/content/menu.jspf"%>
<h2>${empty vo_board ? '글쓰기' : '글 수정'}</h2>
<c:if test="${empty sessionScope.vo_login}"><p>로그인 후 글을 쓸 수 있습니다.</p></c:if>
<form method="post" action="reserve_board_write.do">
	<c:if test="${not empty vo_board}"><input type="hidden" name="idx" value="${vo_board.idx}"></c:if>
	제목 <input name="subject" size="50" value="${vo_board.subject}"><br>
	<textarea name="content" rows="8" cols="60">${vo_board.content}</textarea><br>
	<input type="submit" value="저장">
</form>
</body></html>
