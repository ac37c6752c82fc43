<%@ include file="/content/menu.jspf"%>
<h2>자유게시판</h2>
<a href="reserve_board_write_form.do">글쓰기</a>
<table>
	<tr><th>번호</th><th>제목</th><th>이름</th><th>날짜</th><th>조회</th></tr>
	<c:forEach var="vo" items="${list_r_board}">
		<tr><td>${vo.idx}</td><td><a href="reserve_board_view.do?idx=${vo.idx}" onclick="return read(${vo.idx})">${vo.subject}</a></td>
		<td>${vo.name}</td><td>${vo.regdate}</td><td>${vo.hits}</td></tr>
	</c:forEach>
</table>
<p>
	<a href="reserve_board.do?next=3">처음</a>
	<a href="reserve_board.do?next=1&b_pageTotal=${b_pageTotal}">이전</a>
	<c:forEach var="i" begin="${b_pageFirst}" end="${b_pageLast}">
		<c:choose>
			<c:when test="${i == b_page}"><b>${i}</b></c:when>
			<c:otherwise><a href="reserve_board.do?b_page=${i}&b_pageTotal=${b_pageTotal}">${i}</a></c:otherwise>
		</c:choose>
	</c:forEach>
	<a href="reserve_board.do?next=2&b_pageTotal=${b_pageTotal}">다음</a>
	<a href="reserve_board.do?next=4">마지막</a>
</p>
<script>
function read(idx) {	// count the read, then open the post
	fetch('reserve_hits.do?idx=' + idx).then(function() { location.href = 'reserve_board_view.do?idx=' + idx; });
	return false;
}
</script>
</body></html>
